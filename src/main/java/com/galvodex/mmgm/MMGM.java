/*
 * Declares the mod entry class and the mod id used as this mod's resource namespace.
 */
package com.galvodex.mmgm;

import net.neoforged.fml.common.Mod;

@Mod(MMGM.MODID)
public final class MMGM {
    public static final String MODID = "mmgm";
}
