/*
 * Copies non-null field values from one object onto another of exactly the same class through
 * reflection, skipping the named fields, and returns the first object.
 */
package com.norrolio.l4_bottom_tab.util;

import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * 简单的两个相同对象数据更新
 */
public class ObjUpdateUtil {


    /**
     * 更新对象中非空属性值到待更新对象
     *
     * @param rawObj       原始对象
     * @param newObj       非空属性对象
     * @param ignoreFields 不更新的属性名
     * @return 更新之后的原始对象
     */
    public static Object updateObject(Object rawObj, Object newObj, String... ignoreFields) {
        if (null != rawObj && null != newObj && rawObj.getClass() == newObj.getClass()) {
            // Only fields declared by that class are visited, not inherited ones. Primitives come
            // back boxed and so are never null: raw {name="a", age=3} with new {name=null, age=5}
            // gives {name="a", age=5}, and an age of 0 would overwrite too.
            for (Field f : rawObj.getClass().getDeclaredFields()) {
                boolean ignore = false;
                if (null != ignoreFields) {
                    for (String ignoreField : ignoreFields) {
                        if (TextUtils.equals(f.getName(), ignoreField)) {
                            ignore = true;
                            break;
                        }
                    }
                }
                if (!ignore) {
                    f.setAccessible(true);
                    try {
                        Object o1 = f.get(rawObj);
                        Object o2 = f.get(newObj);
                        if (null != o2 && !o2.equals(o1))
                            f.set(rawObj, o2);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return rawObj;
    }
}
