// Stand-in for Minecraft's ThrownEnderpearl.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThrownEnderpearl extends Entity {
    private final LivingEntity owner;

    public ThrownEnderpearl(Level level, LivingEntity owner, ItemStack item) {
        super(EntityTypes.ENDER_PEARL, level);
        this.owner = owner;
        snapTo(owner.getX(), owner.getY() + 1.52, owner.getZ());
    }

    public LivingEntity getOwner() { return owner; }

    /**
     * inaccuracy is ignored and the shooter's own motion is not added, unlike Minecraft.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        float x = -Mth.sin(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
        float y = -Mth.sin((xRot + zRot) * Mth.DEG_TO_RAD);
        float z = Mth.cos(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
        setDeltaMovement(new Vec3(x, y, z).scale(velocity / new Vec3(x, y, z).length()));
    }

    @Override
    public void tick() {
        tickCount++;
        Vec3 motion = getDeltaMovement();
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        setDeltaMovement(new Vec3(motion.x * 0.99, motion.y * 0.99 - 0.03, motion.z * 0.99));
        if (!level().getBlockState(blockPosition()).isAir()) {
            // The owner is not teleported on impact, unlike Minecraft.
            discard();
        }
    }
}
