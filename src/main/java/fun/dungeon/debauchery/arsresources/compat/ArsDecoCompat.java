package fun.dungeon.debauchery.arsresources.compat;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.fml.ModList;

/**
 * A reflection bridge to Ars Deco's dye interface so Ars ReSources builds and
 * runs even if Ars Deco's internals change (or the mod is absent).
 */
public final class ArsDecoCompat {

    private static final String DYEABLE_INTERFACE = "lambdamagus.ars_deco.dye.ArsDecoDyeableBlockEntity";

    /**
     * getColor is cached, and resolved marks that the lookup was tried. A failed or skipped lookup
     * stays null and is never retried.
     */
    private static Method getColor;
    private static boolean resolved;

    private ArsDecoCompat() {
    }

    /**
     * Returns the dye color of the given block entity if it is an Ars Deco
     * dyeable block entity and currently has a dye, otherwise empty.
     */
    public static Optional<DyeColor> dyeColor(BlockEntity blockEntity) {
        Method method = resolve();
        // Class.isInstance is false for null, so a null block entity also yields empty.
        if (method == null || !method.getDeclaringClass().isInstance(blockEntity)) {
            return Optional.empty();
        }
        try {
            Object result = method.invoke(blockEntity);
            // Only an Optional that holds a DyeColor counts as a dye. An empty Optional or any
            // other return type means no dye.
            if (result instanceof Optional<?> optional && optional.orElse(null) instanceof DyeColor color) {
                return Optional.of(color);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // The call failed; treat as no dye.
        }
        return Optional.empty();
    }

    /**
     * Synchronized so concurrent first calls resolve once. resolved is set before the attempt, so
     * a failure is not repeated on every call.
     */
    private static synchronized Method resolve() {
        if (!resolved) {
            resolved = true;
            if (ModList.get().isLoaded("ars_deco")) {
                try {
                    getColor = Class.forName(DYEABLE_INTERFACE).getMethod("arsDeco$getColor");
                } catch (ReflectiveOperationException | LinkageError ignored) {
                    getColor = null;
                }
            }
        }
        return getColor;
    }
}
