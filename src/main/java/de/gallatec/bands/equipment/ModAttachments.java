/*
 * Creates two player attachments through Fabric's attachment registry when the class initializes:
 * the armband loadout and the selected armband slot. Each has a default value, a codec for saving
 * and a codec for network sync, and the sync predicate admits every client.
 */
package de.gallatec.bands.equipment;

import de.gallatec.bands.GallatecBands;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.ExtraCodecs;

/**
 * Server-persisted, networked attachments for armband equipment:
 * a persisted {@link ArmbandLoadout} (the 7 biome slots) and a persisted selected-slot index.
 */
public final class ModAttachments {
    private ModAttachments() {}

    /**
     * A holder without saved data starts with an empty seven-slot loadout; saved data goes through
     * the list codec and network sync through the stream codec.
     */
    public static final AttachmentType<ArmbandLoadout> ARMBANDS =
            AttachmentRegistry.create(
                    GallatecBands.id("armbands"),
                    builder -> builder
                            .initializer(ArmbandLoadout::empty)
                            .persistent(ArmbandLoadout.CODEC)
                            .syncWith(ArmbandLoadout.STREAM_CODEC, AttachmentSyncPredicate.all()));

    /**
     * Starts at slot 0; the non-negative int codec rejects negative indices when saving or
     * loading.
     */
    public static final AttachmentType<Integer> SELECTED_SLOT =
            AttachmentRegistry.create(
                    GallatecBands.id("selected_armband_slot"),
                    builder -> builder
                            .initializer(() -> 0)
                            .persistent(ExtraCodecs.NON_NEGATIVE_INT)
                            .syncWith(ByteBufCodecs.VAR_INT, AttachmentSyncPredicate.all()));

    /** Loads this class so the static attachment fields above are registered. */
    public static void register() {
        GallatecBands.LOGGER.debug("Registered armband attachments");
    }
}
