package app.core;

import java.util.List;
import java.util.Map;

/**
 * Reflective view of a callable. call takes positional arguments, and callBy takes them as a map.
 */
public interface FunctionReflection extends AnnotatedDeclaration {
    Object call(Object... objArr);

    Object callBy(Map map);

    List getParameters();

    ReflectedType getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
