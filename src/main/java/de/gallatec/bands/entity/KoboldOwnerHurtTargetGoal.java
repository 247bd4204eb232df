/*
 * Sets a kobold's target to the mob its owner last hurt; start stores the owner's last-hurt
 * timestamp, so canUse passes again only after the owner hits something newer.
 */
package de.gallatec.bands.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class KoboldOwnerHurtTargetGoal extends TargetGoal {
    private final KoboldEntity kobold;
    private LivingEntity ownerLastHurt;
    private int timestamp;

    public KoboldOwnerHurtTargetGoal(KoboldEntity kobold) {
        super(kobold, false);
        this.kobold = kobold;
    }

    @Override
    public boolean canUse() {
        LivingEntity owner = kobold.getOwner();
        if (owner == null) {
            return false;
        }
        this.ownerLastHurt = owner.getLastHurtMob();
        int newTimestamp = owner.getLastHurtMobTimestamp();
        // Fires only when the timestamp differs from the one stored in start (0 before the first
        // start), the victim is non-null and canAttack allows it.
        return newTimestamp != this.timestamp && this.ownerLastHurt != null
                && this.canAttack(this.ownerLastHurt, TargetingConditions.DEFAULT);
    }

    @Override
    public void start() {
        this.mob.setTarget(this.ownerLastHurt);
        LivingEntity owner = kobold.getOwner();
        if (owner != null) {
            this.timestamp = owner.getLastHurtMobTimestamp();
        }
        super.start();
    }
}
