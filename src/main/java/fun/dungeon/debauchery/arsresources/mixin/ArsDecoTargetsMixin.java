package fun.dungeon.debauchery.arsresources.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks Ars Deco's {@code DyeableArsBlocks.initialize()} and registers the
 * Source Vessel as a dye target at the end of it.
 *
 * <p>{@code require = 0} keeps a missing {@code initialize()} from failing the
 * transformer; the Source Vessel is then simply not dyeable.
 */
@Pseudo
@Mixin(targets = "lambdamagus.ars_deco.dye.DyeableArsBlocks", remap = false)
public abstract class ArsDecoTargetsMixin {
    /**
     * Bound to the target's private method; this body never runs.
     */
    @Shadow
    private static void registerTarget(String ns, String[] targets) {
        throw new AssertionError();
    }

    /**
     * TAIL runs after Ars Deco's own registrations in initialize.
     */
    @Inject(method = "initialize", at = @At("TAIL"), require = 0)
    private static void resources$registerSourceVessel(CallbackInfo ci) {
        // The block is named by plain strings, so a registry id rename must be repeated here.
        registerTarget("resources", new String[]{"source_vessel"});
    }
}
