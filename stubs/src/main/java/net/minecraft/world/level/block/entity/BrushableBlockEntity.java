// Stand-in for Minecraft's BrushableBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class BrushableBlockEntity extends BlockEntity {
    public BrushableBlockEntity(ServerLevel level, BlockPos pos) { super(level, pos); }

    /** Brushing is done: the block turns into its plain form. */
    public void brushingCompleted(ServerLevel level, LivingEntity brusher, ItemStack brush) {
        // No item is dropped here, unlike Minecraft, and anything but suspicious sand turns to
        // gravel.
        level.setBlock(getBlockPos(), (getBlockState().is(Blocks.SUSPICIOUS_SAND) ? Blocks.SAND : Blocks.GRAVEL).defaultBlockState(), 3);
    }
}
