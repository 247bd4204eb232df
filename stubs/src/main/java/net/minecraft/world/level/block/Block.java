// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final float destroySpeed;
    private final boolean solid;
    private final BlockState defaultState = new BlockState(this);

    /**
     * Takes a destroy speed and a solid flag instead of Minecraft's Properties.
     */
    public Block(float destroySpeed, boolean solid) {
        this.destroySpeed = destroySpeed;
        this.solid = solid;
    }

    public BlockState defaultBlockState() { return defaultState; }

    public float destroySpeed() { return destroySpeed; }

    public boolean solid() { return solid; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
