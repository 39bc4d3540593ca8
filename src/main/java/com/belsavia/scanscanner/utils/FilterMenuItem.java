/*
 * Holds a filter effect type code and its name, set once by the constructor and read through
 * getters only.
 */
package com.belsavia.scanscanner.utils;

public class FilterMenuItem {
    private String effectName;
    private int effectType;

    public FilterMenuItem(int effectType, String effectName) {
        this.effectType = effectType;
        this.effectName = effectName;
    }

    public String getEffectName() {
        return effectName;
    }

    public int getEffectType() {
        return effectType;
    }
}
