// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final Level level;
    private final BlockPos pos;

    public BlockEntity(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public BlockPos getBlockPos() { return pos; }

    /**
     * Reads the level on each call, whereas Minecraft's keeps a cached state.
     */
    public BlockState getBlockState() { return level.getBlockState(pos); }
}
