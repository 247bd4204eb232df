/*
 * Runs the attachment, entity and worldgen registrations in that order and logs a debug line once
 * all three have returned.
 */
package de.gallatec.bands.registry;

import de.gallatec.bands.GallatecBands;
import de.gallatec.bands.entity.ModEntities;
import de.gallatec.bands.equipment.ModAttachments;
import de.gallatec.bands.worldgen.ModWorldgen;

/** Central registration entrypoint. */
public final class ModRegistries {
    private ModRegistries() {
    }

    public static void register() {
        ModAttachments.register();
        ModEntities.register();
        ModWorldgen.register();
        GallatecBands.LOGGER.debug("Registries ready");
    }
}
