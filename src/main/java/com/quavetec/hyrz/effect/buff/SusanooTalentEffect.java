/*
 * Effect whose amplifier selects one talent object from a shared static list and forwards the
 * effect's lifecycle to it. On add it calls init plus a one-time update, on later ticks it updates
 * again if the talent loops, and on removal it calls over. Each call is split into client and
 * server variants by m_5776_. Removal also applies SUSANOOTALENTCOOLINGEFFECT at the same
 * amplifier for the talent's coolingTick. A SusanooGrade3Entity bearer has setUseActivity switched
 * on when the effect is added and off when it is removed, on the server side. Talent objects are
 * shared by every bearer, so any state they hold is shared too.
 */
package com.quavetec.hyrz.effect.buff;

import com.quavetec.hyrz.effect.BaseEffect;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;
import com.quavetec.hyrz.susanootalent.RageTalent;
import com.quavetec.hyrz.susanootalent.RopeTalent;
import com.quavetec.hyrz.susanootalent.SusanooTalentSuperParent;
import com.quavetec.hyrz.susanootalent.WeaknessTalent;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class SusanooTalentEffect extends BaseEffect {

    /**
     * List order is the amplifier mapping: 0 rope, 1 weakness, 2 rage. The list is public and
     * mutable, so changing it changes what each amplifier means.
     */
    public static ArrayList<SusanooTalentSuperParent> talents = new ArrayList<>();

    /**
     * Returns a random index into talents, or 0 when the list is null or empty. nextInt(0, size)
     * yields 0 to size-1, e.g. 0..2 for three talents, and the two checks keep it in that range.
     */
    public static int getRandomType(){
        Random random = new Random();
        if(talents!=null&&talents.size()>0){
            int type = random.nextInt(0,talents.size());
            if(type<0){
                type = 0;
            }
            if(type>=talents.size()){
                type = talents.size()-1;
            }
            return type;
        }
        return 0;


    }

    static {
        // Runs once when the class loads, so talents is filled before any static getter can be
        // used.
        addTalents();
    }


    private static void addTalents(){
        talents.clear();
        // The constructor arguments are interpreted by each talent class.
        talents.add(new RopeTalent(20));
        talents.add(new WeaknessTalent(30));
        talents.add(new RageTalent(20,5));

    }

    /**
     * Out-of-range types fall back to index 0 through getIndexByLevel, so e.g. type 7 returns
     * RopeTalent's loopTick.
     */
    public static int getLoopTime(int type){
        return getSusanooTalentSuperParentByLevel(type).loopTick;

    }
    public static int getCoolingTime(int type){
        return getSusanooTalentSuperParentByLevel(type).coolingTick;
    }

    public SusanooTalentEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color,isInstant);
    }
    /**
     * Any index outside 0..size-1, including a negative one, maps to 0 rather than throwing.
     */
    private static int getIndexByLevel(int level){
        if(level<0||level>=talents.size()){
            level = 0;
        }
        return level;
    }
    private static SusanooTalentSuperParent getSusanooTalentSuperParentByLevel(int level){
        level = getIndexByLevel(level);
        return SusanooTalentEffect.talents.get(level);
    }


    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        SusanooTalentSuperParent susanooTalentSuperParent = getSusanooTalentSuperParentByLevel(pAmplifier);
        if(pLivingEntity.m_9236_().m_5776_()){
            susanooTalentSuperParent.clientInit(pLivingEntity);
            // A non-looping talent does its only update here; a looping one gets its updates from
            // m_6742_ instead.
            if(!susanooTalentSuperParent.isLoop) {
                susanooTalentSuperParent.clientUpdate(pLivingEntity);
            }
        }else{
            if(pLivingEntity instanceof SusanooGrade3Entity){
                SusanooGrade3Entity susanooGrade3 = (SusanooGrade3Entity) pLivingEntity;
                susanooGrade3.setUseActivity(true);
            }

            susanooTalentSuperParent.serverInit(pLivingEntity);
            if(!susanooTalentSuperParent.isLoop) {
                susanooTalentSuperParent.serverUpdate(pLivingEntity);
            }

        }

    }

    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        SusanooTalentSuperParent susanooTalentSuperParent = getSusanooTalentSuperParentByLevel(pAmplifier);
        if(pLivingEntity.m_9236_().m_5776_()){

            susanooTalentSuperParent.clientOver(pLivingEntity);

        }else{
            if(pLivingEntity instanceof SusanooGrade3Entity){
                SusanooGrade3Entity susanooGrade3 = (SusanooGrade3Entity) pLivingEntity;
                susanooGrade3.setUseActivity(false);
            }
            susanooTalentSuperParent.serverOver(pLivingEntity);

        }
        // The cooling duration comes from the talent the amplifier selects, e.g. amplifier 1 uses
        // WeaknessTalent's coolingTick.
        int time = susanooTalentSuperParent.coolingTick;
        MobEffectInstance coolingEffect = new MobEffectInstance(ModEffects.SUSANOOTALENTCOOLINGEFFECT.get(),time,pAmplifier,false,false);

        pLivingEntity.m_7292_(coolingEffect);
    }

    @Override
    protected boolean canApplyEffect(int remainingTicks, int level) {
        // Passes only on even remaining ticks, so a looping talent updates every second tick: 100
        // remaining fires, 99 does not.
        if(remainingTicks % 2 != 0){
            return false;
        }

        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        SusanooTalentSuperParent susanooTalentSuperParent = getSusanooTalentSuperParentByLevel(pAmplifier);
        // Only looping talents act here; the others already ran their single update when the
        // effect was added.
        if(susanooTalentSuperParent.isLoop){
            if(pLivingEntity.m_9236_().m_5776_()){
                susanooTalentSuperParent.clientUpdate(pLivingEntity);
            }else{
                susanooTalentSuperParent.serverUpdate(pLivingEntity);
            }
        }
    }




    @Override
    public boolean m_19486_() {
        return true;
    }

}
