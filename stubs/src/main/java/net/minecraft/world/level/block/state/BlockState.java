// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public boolean isAir() { return block == Blocks.AIR; }

    public boolean isSolidRender() { return block.solid(); }

    /**
     * Uses the same flag as isSolidRender, whereas Minecraft's computes each separately.
     */
    public boolean blocksMotion() { return block.solid(); }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.destroySpeed(); }

    @Override
    public String toString() { return block.toString(); }
}
