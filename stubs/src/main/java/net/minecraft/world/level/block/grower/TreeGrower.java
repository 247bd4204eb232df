// Stand-in for Minecraft's TreeGrower: grows an oak trunk on the sapling.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class TreeGrower {
    public static final TreeGrower OAK = new TreeGrower();

    private TreeGrower() {}

    /**
     * Stacks 4 or 5 logs and always returns true, whereas Minecraft's grows a full tree and can
     * fail.
     */
    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState sapling, RandomSource random) {
        int height = 4 + random.nextInt(2);
        for (int dy = 0; dy < height; dy++) {
            level.setBlock(pos.above(dy), Blocks.OAK_LOG.defaultBlockState(), 3);
        }
        return true;
    }
}
