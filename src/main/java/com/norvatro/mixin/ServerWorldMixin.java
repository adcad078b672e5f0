/*
 * Runs after class_3218's addFreshEntity and charges some new class_1309 entities at random. When
 * NaturallyCharged is on, and method_37908().method_8419() is true if NaturallyChargedNeedRain is
 * set, it rolls against ChargedChange. It writes the result as "powered" into the entity's save
 * data and reads it back, so LivingEntityMixin's reader sets CHARGED, and applies ChargedHelper's
 * modifiers only on a successful roll.
 */
package com.norvatro.mixin;

import com.norvatro.ChargedHelper;
import com.norvatro.ChargedMobs;
import com.norvatro.config.ModConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public class ServerWorldMixin {
    /**
     * Runs at the method's tail and does not check the value in cir.
     */
    @Inject(method = "addFreshEntity", at = @At("TAIL"))
    private void injectAddFreshEntity(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        if (entity instanceof class_1309 livingEntity){
            if (!ChargedMobs.getConfig().NaturallyCharged){
                return;
            }else if (ChargedMobs.getConfig().NaturallyChargedNeedRain && !livingEntity.method_37908().method_8419()){
                return;
            }
            // Example: with ChargedChange at 0.05, a draw of 0.03 charges the entity and 0.2 does
            // not.
            boolean powered = livingEntity.method_6051().method_43058() < ChargedMobs.getConfig().ChargedChange;
            class_2487 nbt = livingEntity.method_5647(new class_2487());
            nbt.method_10556("powered",powered);
            livingEntity.method_5651(nbt);
            ModConfig config = ChargedMobs.getConfig();
            class_2960 id = class_7923.field_41177.method_10221(livingEntity.method_5864());
            String key = id.toString();
            if (powered){
                ChargedHelper.applyAttributeModifiers(livingEntity,config,key);
            }
        }
    }
}
