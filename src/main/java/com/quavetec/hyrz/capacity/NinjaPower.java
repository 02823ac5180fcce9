/*
 * Holds a holder's ninja state (chakra, exercise progress, level, families, studied jutsu, eye
 * offsets, XieLunYan levels, Susanoo colour and type) and round-trips it through a CompoundTag
 * under fixed keys. Exercise ticks gather in nowExerciseTime and roll over into exerciseTime,
 * which getMaxChakra adds onto the base maximum. Several getters raise a stored value below 1 to 1
 * as they read it, so a bad loaded value is corrected on first access. Raising maxXieLunYanLevel
 * to 4 draws on the world's random source to pick wanHuaTongXieLunYanType.
 */
package com.quavetec.hyrz.capacity;

import com.quavetec.hyrz.Config;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.INBTSerializable;

public class NinjaPower implements INBTSerializable<Tag>
{
    private int maxChakra;
    private int nowChakra;
    private int exerciseTime;
    public int nowExerciseTime;
    public String lastGameJutsuKey;
    /**
     * Names are separated by '|' with a '|' at each end, as in the constructor's default.
     */
    public String jutsuStudied;
    private int ninjaLevel = 1;
    /**
     * Built by addNinjaFamily as "|[A]|[B]"; starts empty.
     */
    private String ninjaFamily = "";


    public float eyeLeftH = -2;
    public float eyeLeftV = -4;
    public float eyeRightH = 1;
    public float eyeRightV = -4;

    /**
     * Stays 0 until maxXieLunYanLevel reaches 4, after which it holds a value from 4 to 6.
     */
    public int wanHuaTongXieLunYanType = 0;
    private int lastUseXieLunYanLevel = 1;
    private int maxXieLunYanLevel = 1;

    /**
     * The constructor sets the blue channel to 1, so a new instance starts at (0, 0, 1).
     */
    public float susanooColorR = 0f;
    public float susanooColorG = 0f;
    public float susanooColorB = 0f;

    private int lastUseXuZuoLevel = 1;

    private int susanooType = 1;

    public NinjaPower()
    {
        this.maxChakra = 100;
        this.nowChakra = 0;
        this.exerciseTime = 0;
        nowExerciseTime = 0;

        jutsuStudied = "|WaterWalkJutsu|DefaultTeleportationJutsu|DefaultFireBallJutsu|DefaultWaterBallJutsu|" +
                "SpareBodyJutsu|ReplaceBodyJutsu|";
        lastGameJutsuKey = "";
        ninjaLevel = 1;
        ninjaFamily = "";

        eyeLeftH = -2;
        eyeLeftV = -4;
        eyeRightH = 1;
        eyeRightV = -4;

        wanHuaTongXieLunYanType = 0;
        lastUseXieLunYanLevel = 1;
        maxXieLunYanLevel = 1;

        susanooColorR = 0f;
        susanooColorG = 0f;
        susanooColorB = 1f;

        lastUseXuZuoLevel = 1;
        susanooType = 1;
    }

    /**
     * Each field goes under its own key; jutsuStudied is stored as "jutsuStudiedList". The keys
     * must match those read in deserializeNBT.
     */
    @Override
    public CompoundTag serializeNBT()
    {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("maxChakra", maxChakra);
        nbt.m_128405_("nowChakra", nowChakra);
        nbt.m_128405_("exerciseTime", exerciseTime);
        nbt.m_128405_("nowExerciseTime", nowExerciseTime);
        nbt.m_128405_("ninjaLevel", ninjaLevel);
        nbt.m_128359_("lastGameJutsuKey", lastGameJutsuKey);
        nbt.m_128359_("jutsuStudiedList", jutsuStudied);
        nbt.m_128359_("ninjaFamily", ninjaFamily);

        nbt.m_128350_("eyeLeftH", eyeLeftH);
        nbt.m_128350_("eyeLeftV", eyeLeftV);
        nbt.m_128350_("eyeRightH", eyeRightH);
        nbt.m_128350_("eyeRightV", eyeRightV);

        nbt.m_128405_("wanHuaTongXieLunYanType", wanHuaTongXieLunYanType);
        nbt.m_128405_("lastUseXieLunYanLevel", lastUseXieLunYanLevel);
        nbt.m_128405_("maxXieLunYanLevel", maxXieLunYanLevel);

        nbt.m_128350_("susanooColorR", susanooColorR);
        nbt.m_128350_("susanooColorG", susanooColorG);
        nbt.m_128350_("susanooColorB", susanooColorB);

        nbt.m_128405_("lastUseXuZuoLevel", lastUseXuZuoLevel);
        nbt.m_128405_("susanooType", susanooType);
        return nbt;
    }

    @Override
    public void deserializeNBT(Tag inbt)
    {
        // Only a CompoundTag is read; any other tag type leaves every field unchanged.
        if (inbt instanceof CompoundTag nbt)
        {
            this.maxChakra = nbt.m_128451_("maxChakra");
            this.nowChakra = nbt.m_128451_("nowChakra");
            this.exerciseTime = nbt.m_128451_("exerciseTime");
            this.nowExerciseTime = nbt.m_128451_("nowExerciseTime");
            this.ninjaLevel = nbt.m_128451_("ninjaLevel");

            this.lastGameJutsuKey = nbt.m_128461_("lastGameJutsuKey");
            this.jutsuStudied = nbt.m_128461_("jutsuStudiedList");
            this.ninjaFamily = nbt.m_128461_("ninjaFamily");
            this.eyeLeftH = nbt.m_128457_("eyeLeftH");
            this.eyeLeftV = nbt.m_128457_("eyeLeftV");
            this.eyeRightH = nbt.m_128457_("eyeRightH");
            this.eyeRightV = nbt.m_128457_("eyeRightV");

            wanHuaTongXieLunYanType = nbt.m_128451_("wanHuaTongXieLunYanType");
            lastUseXieLunYanLevel = nbt.m_128451_("lastUseXieLunYanLevel");
            maxXieLunYanLevel = nbt.m_128451_("maxXieLunYanLevel");

            susanooColorR = nbt.m_128457_("susanooColorR");
            susanooColorG = nbt.m_128457_("susanooColorG");
            susanooColorB = nbt.m_128457_("susanooColorB");

            lastUseXuZuoLevel = nbt.m_128451_("lastUseXuZuoLevel");

            susanooType = nbt.m_128451_("susanooType");
        }
    }

    /**
     * The result is the base plus the earned exercise bonus, e.g. 100 + 7 = 107. setMaxChakra
     * changes only the base.
     */
    public int getMaxChakra()
    {
        return this.maxChakra + this.exerciseTime;
    }

    public void setMaxChakra(int maxChakra)
    {
        // Negative input is stored as 0.
        if (maxChakra < 0) maxChakra = 0;
        this.maxChakra = maxChakra;
    }

    public int getNowChakra()
    {
        return this.nowChakra;
    }

    public void setNowChakra(int nowChakra)
    {
        if (nowChakra < 0) nowChakra = 0;
        this.nowChakra = nowChakra;
    }

    public long getNowExerciseTime()
    {
        return this.nowExerciseTime;
    }

    public long getExerciseTime()
    {
        return this.exerciseTime;
    }

    /**
     * Once the value reaches the threshold, whole multiples move into exerciseTime and the counter
     * resets to 0, dropping the remainder. With a threshold of 20, a value of 45 adds 2 and
     * discards 5. Lower values, negatives included, are stored as given.
     */
    public void setNowExerciseTime(int value)
    {
        nowExerciseTime = value;
        if (nowExerciseTime >= Config.ExerciseAddChakraNeedClock)
        {
            this.exerciseTime += (nowExerciseTime / Config.ExerciseAddChakraNeedClock);
            nowExerciseTime = 0;
        }
    }

    /**
     * Counting up from just below the threshold, this adds exactly 1 to exerciseTime when the
     * threshold is hit.
     */
    public void addNowExerciseTime()
    {
        nowExerciseTime++;
        if (nowExerciseTime >= Config.ExerciseAddChakraNeedClock)
        {
            this.exerciseTime += (nowExerciseTime / Config.ExerciseAddChakraNeedClock);
            nowExerciseTime = 0;
        }
    }

    public int getNinjaLevel()
    {
        return this.ninjaLevel;
    }

    public void addNinjaLevel()
    {
        // The level is capped at 5.
        if (this.ninjaLevel >= 5) return;
        this.ninjaLevel++;
    }

    public void setNinjaLevel(int level)
    {
        // Out-of-range input is clamped to 1..5, so 0 becomes 1 and 9 becomes 5.
        if (level <= 0) level = 1;
        else if (level > 5) level = 5;

        ninjaLevel = level;
    }

    public void addNinjaFamily(String value)
    {
        // Brackets make the contains check match whole entries, so adding "Wood" is not blocked by
        // an existing "[WoodFire]". A repeated name is ignored.
        value = "[" + value + "]";
        if (ninjaFamily.contains(value)) return;
        ninjaFamily = ninjaFamily + "|" + value;
    }

    public String getNinjaFamily()
    {
        return this.ninjaFamily;
    }

    public int getLastUseXieLunYanLevel()
    {
        // The floor of 1 is written back to the field, not just returned.
        if (lastUseXieLunYanLevel < 1) lastUseXieLunYanLevel = 1;
        return lastUseXieLunYanLevel;
    }

    /**
     * Jumps instead of stepping by one. If the max is at least 4 and the current level is below 4,
     * the level becomes 4. If the max is below 4, the level becomes the max; for example max 3 and
     * current 1 gives 3. The final check keeps the level at or below the max.
     */
    public void addLastUseXieLunYanLevel()
    {
        if (getMaxXieLunYanLevel() >= 4 && lastUseXieLunYanLevel < 4)
        {
            lastUseXieLunYanLevel = 4;
        }
        else if (getMaxXieLunYanLevel() < 4)
        {
            lastUseXieLunYanLevel = getMaxXieLunYanLevel();
        }

        if (lastUseXieLunYanLevel > getMaxXieLunYanLevel())
        {
            lastUseXieLunYanLevel = getMaxXieLunYanLevel();
        }
    }

    /**
     * With a max of 4 or more, a current level of 4 or more drops to 3, while a lower level is
     * left alone (max 4, current 2 stays 2). With a max below 4, the level becomes the max.
     */
    public void removeLastUseXieLunYanLevel()
    {
        if (getMaxXieLunYanLevel() >= 4 && lastUseXieLunYanLevel >= 4)
        {
            lastUseXieLunYanLevel = 3;
        }
        else if (getMaxXieLunYanLevel() < 4)
        {
            lastUseXieLunYanLevel = getMaxXieLunYanLevel();
        }

        // A level below 1 is reset to the max rather than to 1.
        if (lastUseXieLunYanLevel < 1)
        {
            lastUseXieLunYanLevel = getMaxXieLunYanLevel();
        }
    }

    public int getMaxXieLunYanLevel()
    {
        if (maxXieLunYanLevel < 1) maxXieLunYanLevel = 1;
        return maxXieLunYanLevel;
    }

    public void addMaxXieLunYanLevel(Level world)
    {
        // Nothing changes once the max is 4, so the type is picked only on the step that reaches
        // 4.
        if (maxXieLunYanLevel >= 4) return;
        maxXieLunYanLevel++;

        if (maxXieLunYanLevel == 4)
        {
            int randomNumber = world.f_46441_.m_188503_(3) + 4;
            // These clamps keep the stored type within 4..6.
            if (randomNumber < 4) randomNumber = 4;
            if (randomNumber > 6) randomNumber = 6;
            this.wanHuaTongXieLunYanType = randomNumber;
        }
    }

    public void setLastUseXieLunYanLevelByMax()
    {
        // Copies the raw field without the floor of 1 that getMaxXieLunYanLevel applies.
        lastUseXieLunYanLevel = maxXieLunYanLevel;
    }

    public int getLastUseXuZuoLevel()
    {
        if (lastUseXuZuoLevel < 1) lastUseXuZuoLevel = 1;
        return lastUseXuZuoLevel;
    }

    public void setLastUseXuZuoLevel(int data)
    {
        if (data < 1) data = 1;
        lastUseXuZuoLevel = data;
    }

    public void setSusanooColor()
    {
        // Each call builds a new Random, so every channel gets a fresh value in [0, 1).
        Random random = new Random();
        this.susanooColorR = (float) random.nextDouble();
        this.susanooColorG = (float) random.nextDouble();
        this.susanooColorB = (float) random.nextDouble();

        // An all-zero result is turned into pure blue, so the colour is never fully black.
        if (this.susanooColorR == 0 && this.susanooColorG == 0 && this.susanooColorB == 0)
            this.susanooColorB = 1;
    }

    public int getSusanooType()
    {
        return susanooType;
    }

    public void setSusanooType(int data)
    {
        this.susanooType = data;
    }

    public void randomMaxXieLunYanLevel(Level world)
    {
        // Re-rolls the type only when the max is exactly 4; at any other level the method does
        // nothing.
        if (maxXieLunYanLevel == 4)
        {
            int randomNumber = world.f_46441_.m_188503_(3) + 4;
            if (randomNumber < 4) randomNumber = 4;
            if (randomNumber > 6) randomNumber = 6;
            this.wanHuaTongXieLunYanType = randomNumber;
        }
    }
}
