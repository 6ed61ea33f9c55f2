/*
 * Declares a map keyed by CompositionLocal that is both a PersistentValueMap and a
 * CompositionLocalMap. Each updating method returns a map rather than void, for example put,
 * remove, putAll_2 and clear_2.
 */
package app.core;

import java.util.Map;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public interface MutableValueMap extends PersistentValueMap, CompositionLocalMap, ValueProvider2 {
    PersistentMapBuilder builder_2();

    @Override
    PersistentValueMapBuilder builder();

    @Override
    PersistentValueMap clear_2();

    @Override
    Object get(CompositionLocal key);

    @Override
    <T> T getCurrentValue(CompositionLocal<T> key);

    @Override
    ImmutableValueSet getEntries();

    @Override
    ImmutableValueSet getKeys();

    @Override
    MutableCollectionView getValues();

    @Override
    PersistentValueMap put(Object key, Object value);

    @Override
    PersistentValueMap putAll_2(Map map);

    /**
     * Unlike put, which takes any key, this takes a CompositionLocal key and a Value, and it keeps
     * the result typed as MutableValueMap.
     */
    MutableValueMap putValue(CompositionLocal key, Value value);

    @Override
    PersistentValueMap remove(Object key);

    @Override
    PersistentValueMap remove_2(Object key, Object value);
}
