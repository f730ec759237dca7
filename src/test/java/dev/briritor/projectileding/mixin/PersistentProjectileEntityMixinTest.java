/*
 * Runs the mixin's changeSound and revertSound hooks on hit results for a class_1309 target and a
 * plain class_1297 target, and checks the sounds they pass to method_7444. The class extends the
 * mixin so the hooks run on this instance, and its override collects each sound in call order.
 * Together the four calls must record exactly field_15224 then field_15151.
 */
package dev.briritor.projectileding.mixin;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class PersistentProjectileEntityMixinTest extends PersistentProjectileEntityMixin {
    private final List<class_3414> sounds = new ArrayList<>();

    @Override
    public void method_7444(class_3414 sound) {
        sounds.add(sound);
    }

    @Test
    public void dingsOnlyWhenHittingLivingEntity() throws Exception {
        for (class_1297 target : new class_1297[] {new class_1309(), new class_1297()}) {
            class_3966 entityHitResult = new class_3966(target);
            for (String hook : new String[] {"changeSound", "revertSound"}) {
                Method method = PersistentProjectileEntityMixin.class.getDeclaredMethod(hook, class_3966.class, CallbackInfo.class);
                method.setAccessible(true);
                // A null CallbackInfo works only while the hooks never touch it; otherwise invoke
                // throws InvocationTargetException.
                method.invoke(this, entityHitResult, null);
            }
        }
        assertEquals(Arrays.asList(class_3417.field_15224, class_3417.field_15151), sounds);
    }
}
