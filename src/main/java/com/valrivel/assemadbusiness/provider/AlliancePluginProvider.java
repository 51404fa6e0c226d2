/*
 * Singleton registry of ad-network plugins keyed by unionCode, filled from
 * AppUtils.parseAbsAlliancePlugin. getAlliancePlugin fills the map lazily when it is empty, and
 * returns null for an unknown code or on error.
 */
package com.valrivel.assemadbusiness.provider;

import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.utils.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlliancePluginProvider {

    private static AlliancePluginProvider sInstance = new AlliancePluginProvider();

    private Map<String,AbsAlliancePlugin> alliancePluginMap = new HashMap<>();

    public static AlliancePluginProvider getsInstance() {
        return sInstance;
    }

    private AlliancePluginProvider() {

    }

    public void init() {
        List<AbsAlliancePlugin> absAlliancePlugins = AppUtils.parseAbsAlliancePlugin();
        if (absAlliancePlugins.size() > 0) {
            for (AbsAlliancePlugin absAlliancePlugin : absAlliancePlugins) {
                // A later plugin with the same unionCode replaces an earlier one.
                alliancePluginMap.put(absAlliancePlugin.unionCode(), absAlliancePlugin);
            }
        }
    }

    public Map<String, AbsAlliancePlugin> getAlliancePluginMap() {
        // The map itself is returned, so changes by a caller alter the registry.
        return alliancePluginMap;
    }

    public AbsAlliancePlugin getAlliancePlugin(String unionCode) {
        AbsAlliancePlugin absAlliancePlugin = null;
        try {
            // If parsing finds no plugins, the map stays empty and init runs again on every
            // lookup.
            if (alliancePluginMap == null || alliancePluginMap.size() == 0) {
                init();
            }
            if (alliancePluginMap.containsKey(unionCode)) {
                absAlliancePlugin = alliancePluginMap.get(unionCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return absAlliancePlugin;
    }

}
