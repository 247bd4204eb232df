/*
 * Sets a kobold's target to the mob that last hurt its owner; start stores the owner's hurt-by
 * timestamp, so canUse passes again only after a newer hit on the owner.
 */
package de.gallatec.bands.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class KoboldOwnerHurtByTargetGoal extends TargetGoal {
    private final KoboldEntity kobold;
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public KoboldOwnerHurtByTargetGoal(KoboldEntity kobold) {
        super(kobold, false);
        this.kobold = kobold;
    }

    @Override
    public boolean canUse() {
        LivingEntity owner = kobold.getOwner();
        if (owner == null) {
            return false;
        }
        this.ownerLastHurtBy = owner.getLastHurtByMob();
        int newTimestamp = owner.getLastHurtByMobTimestamp();
        // Fires only when the timestamp differs from the one stored in start (0 before the first
        // start), the attacker is non-null and canAttack allows it.
        return newTimestamp != this.timestamp && this.ownerLastHurtBy != null
                && this.canAttack(this.ownerLastHurtBy, TargetingConditions.DEFAULT);
    }

    @Override
    public void start() {
        this.mob.setTarget(this.ownerLastHurtBy);
        LivingEntity owner = kobold.getOwner();
        if (owner != null) {
            this.timestamp = owner.getLastHurtByMobTimestamp();
        }
        super.start();
    }
}
