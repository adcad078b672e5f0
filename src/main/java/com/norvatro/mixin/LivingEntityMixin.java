/*
 * Adds a synced boolean CHARGED to class_1309 and keeps it across saves as the "powered" tag. The
 * flag starts false, is written to save data only when true and is set from the tag on every read,
 * so ServerWorldMixin can charge a fresh entity by rewriting that tag. method_5800 sets the flag:
 * after the super call and three guard checks it applies ChargedHelper's modifiers and marks the
 * entity charged. chargedMobs_1_21_4$isCharged reports the flag only while
 * ChargedMobs.enabledCharged accepts the entity's type.
 */
package com.norvatro.mixin;

import com.norvatro.ChargedHelper;
import com.norvatro.ChargedMobs;
import com.norvatro.api.ChargedEntity;
import com.norvatro.config.ModConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 implements ChargedEntity {

    @Unique
    private static final class_2940<Boolean> CHARGED =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13323);
    /**
     * Cast through Object because the mixin class does not extend class_1309 at compile time; it
     * refers to this same object.
     */
    @Unique
    class_1309 entity = (class_1309) (Object) this;

    public LivingEntityMixin(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    // 在生物创建时，初始化“是否带电”属性
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void injectInitDataTracker(CallbackInfo ci) {
        this.field_6011.method_12784(CHARGED, false);
    }

    // 将“是否带电”信息存入NBT（保存时）
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void injectWriteCustomDataToNbt(class_2487 nbt, CallbackInfo ci) {
        if (this.field_6011.method_12789(CHARGED)) {
            nbt.method_10556("powered", true);
        }
    }

    // 从NBT读取“是否带电”信息（读取时）
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void injectReadCustomDataFromNbt(class_2487 nbt, CallbackInfo ci) {
        this.field_6011.method_12778(CHARGED, nbt.method_10577("powered"));
    }

    // 实现接口方法：返回当前生物是否带电
    @Override
    public boolean chargedMobs_1_21_4$isCharged() {
        // Both must hold, so a stored flag on a type that enabledCharged rejects reads as
        // uncharged, though the flag itself stays set.
        return this.field_6011.method_12789(CHARGED) && ChargedMobs.enabledCharged(this.method_5864());
    }

    // 当生物被闪电击中时，给其添加属性加成并设为带电
    @Override
    public void method_5800(class_3218 world, class_1538 lightning) {
        // The super call always runs first, even when a check below returns early.
        super.method_5800(world, lightning);
        if (entity.field_6012 < 20) {
            return;
        }
        if (!ChargedMobs.enabledCharged(this.method_5864())){
            return;
        }
        // Keeps a later hit from applying the modifiers again while the flag is set.
        if (chargedMobs_1_21_4$isCharged()) {
            return;
        }
        ModConfig config = ChargedMobs.getConfig();
        class_2960 id = class_7923.field_41177.method_10221(this.method_5864());
        String key = id.toString();
        ChargedHelper.applyAttributeModifiers(entity,config,key);
        this.field_6011.method_12778(CHARGED, true);
    }
}
