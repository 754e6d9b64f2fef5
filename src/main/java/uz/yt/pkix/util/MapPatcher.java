package uz.yt.pkix.util;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Adds entries to maps that other classes hold in private fields.
 */
public class MapPatcher {

    /**
     * @param inst the instance holding the fields, null for static fields.
     */
    public void patch(Class cls, Object inst, PatchMapInfo[] infos)
            throws NoSuchFieldException, IllegalAccessException {
        for (PatchMapInfo pmi : infos) {
            Field fld = cls.getDeclaredField(pmi.fieldName);
            fld.setAccessible(true);
            ((Map) fld.get(inst)).putAll(pmi.map);
        }
    }
}
