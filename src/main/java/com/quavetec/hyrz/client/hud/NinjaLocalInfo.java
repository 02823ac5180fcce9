/*
 * Holds the client's copy of ninja data as one shared object, created lazily by Instance().
 * setJutsuData and setNinjaFamily each split a "|" separated string and keep the trimmed non-blank
 * pieces, then resolve them: jutsu keys through JutsuManager into names and combinations, family
 * ids through FamilyPool into one joined display string. setNinjaLevelStr turns ninjaLevel into a
 * translated label, so it has to follow any change to ninjaLevel.
 */
package com.quavetec.hyrz.client.hud;

import com.quavetec.hyrz.jutsu.JutsuManager;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.publicpool.FamilyPool;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class NinjaLocalInfo {
	// 显示
	private static NinjaLocalInfo ninjaLocalInfo;
	public int nowChakra; // 当前查克拉
	public int maxChakra; // 最大查克拉
	public String jutsuStudied;
	public String[] jutsuStudyName;
	public String[] jutsuStudyKey;
	public int ninjaLevel;

	public static NinjaLocalInfo Instance()
	{
		if (ninjaLocalInfo == null) {
			ninjaLocalInfo = new NinjaLocalInfo();
		}
		return ninjaLocalInfo;

	}

	public String ninjaLevelStr = null;
	public String[] ninjaFamily = null;
	public String ninjaFamilyStr = null;
	public String ninjaFamilyName = Component.m_237115_("llpswhyrz.family.families").getString();

	public void setNinjaLevelStr()
	{
		ninjaLevelStr = Component.m_237115_("llpswhyrz.level.type." + ninjaLevel).getString();
	}

	public void setNinjaFamily(String data)
	{
		// Reset to the translated prefix first so repeated calls do not pile names onto the
		// previous result.
		ninjaFamilyName = Component.m_237115_("llpswhyrz.family.families").getString();
		ninjaFamily = null;
		ninjaFamilyStr = data;
		String[] parts = data.split("\\|"); // 以 | 为分割
		// 过滤掉空字符串
		List<String> nonEmptyParts = new ArrayList<>();
		for (String part : parts) {
			if (! part.trim().isEmpty()) {
				nonEmptyParts.add(part.trim());
			}
		}

		// 将有效元素转换为 String[] 数组
		ninjaFamily = nonEmptyParts.toArray(new String[0]);
		for (int i = 0; i < ninjaFamily.length; i++) {
			// Example: "[a]| [b] |" splits into "[a]", " [b] " and " ", keeps "[a]" and "[b]",
			// then strips the brackets to "a" and "b".
			ninjaFamily[i] = ninjaFamily[i].replace("[", "").replace("]", "");
			String name = FamilyPool.getName(ninjaFamily[i]);
			// The contains test checks the whole string, prefix included, so a name already
			// present, or contained in the prefix or in an earlier name, is skipped.
			if (! ninjaFamilyName.contains(name)) {
				if (i == ninjaFamily.length - 1) {
					ninjaFamilyName = ninjaFamilyName + name;
				} else {
					ninjaFamilyName = ninjaFamilyName + name + "、";
				}
			}
		}
		// If the last id was skipped as a duplicate, the previous name still ends with the
		// separator; this removes it.
		if (ninjaFamilyName.endsWith("、")) {
			ninjaFamilyName = ninjaFamilyName.substring(0, ninjaFamilyName.length() - 1);
		}
	}

	public void setJutsuData(String data)
	{
		jutsuStudied = data;
		String[] parts = data.split("\\|"); // 以 | 为分割
		// 过滤掉空字符串
		List<String> nonEmptyParts = new ArrayList<>();
		for (String part : parts) {
			if (! part.trim().isEmpty()) {
				nonEmptyParts.add(part.trim());
			}
		}

		// 将有效元素转换为 String[] 数组
		jutsuStudyKey = nonEmptyParts.toArray(new String[0]);
		jutsuStudyName = new String[jutsuStudyKey.length];
		for (int i = 0; i < jutsuStudyKey.length; i++) {
			// A key JutsuManager does not know keeps its raw text and leaves its name null; a
			// known key is replaced by the jutsu's combination string, so afterwards jutsuStudyKey
			// holds combinations.
			JutsuSuperClass jutsu = JutsuManager.getInstance().getJutsuByKey(jutsuStudyKey[i]);
			if (jutsu != null) {
				jutsuStudyName[i] = jutsu.jutsuComponent.getString();
				jutsuStudyKey[i] = jutsu.combination;
			}

		}
	}
}
