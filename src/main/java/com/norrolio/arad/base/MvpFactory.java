/*
 * Builds a presenter and a model for a screen class by reflection. create walks from the screen
 * class up towards the library base class. At the first superclass declaration with two type
 * arguments that both resolve to classes, it instantiates them through newInstance. toClass turns
 * a plain or parameterized argument into its raw class and returns null for type variables or
 * wildcards, which makes the walk go one level higher. newInstance returns null for interfaces,
 * abstract classes or a class of the wrong kind, and throws if a concrete class cannot be
 * constructed.
 */
package com.norrolio.arad.base;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 根据界面类的泛型参数创建 Presenter 和 Model。
 * <p>
 * 从界面类向上查找，直到库的基类为止，取第一个两个实际类型参数都是具体类的父类声明
 * （例如 {@code STBaseActivity<LoginPresenterImpl, LoginModelImpl>}），调用两者的无参构造方法。
 * 没有这样的声明（原始类型的子类）时不创建任何对象。
 */
final class MvpFactory {

    private MvpFactory() {
    }

    /**
     * 返回 {presenter, model}，任一个可能为 null
     */
    static Object[] create(Class<?> screenClass, Class<?> baseClass) {
        Class<?> c = screenClass;
        // Example: Login extends Mid raw, and Mid<P, M> extends ToolBarActivity<P, M>; Login's
        // superclass is not parameterized, Mid's arguments are type variables, the walk then
        // reaches the base class and returns two nulls.
        while (c != null && c != baseClass && c != Object.class) {
            Type generic = c.getGenericSuperclass();
            if (generic instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) generic).getActualTypeArguments();
                if (args.length == 2) {
                    Class<?> presenterClass = toClass(args[0]);
                    Class<?> modelClass = toClass(args[1]);
                    if (presenterClass != null && modelClass != null) {
                        return new Object[]{
                                newInstance(presenterClass, BasePresenter.class),
                                newInstance(modelClass, BaseModel.class)};
                    }
                }
            }
            c = c.getSuperclass();
        }
        return new Object[]{null, null};
    }

    private static Class<?> toClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() instanceof Class) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return null;
    }

    private static Object newInstance(Class<?> cls, Class<?> expected) {
        // 只声明了边界（BasePresenter / BaseModel 本身或接口、抽象类）时无法创建
        if (!expected.isAssignableFrom(cls) || cls.isInterface()
                || Modifier.isAbstract(cls.getModifiers())) {
            return null;
        }
        try {
            // setAccessible lets private or package-private no-arg constructors work too; a
            // missing or throwing constructor surfaces as IllegalStateException naming the class.
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }
}
