package com.melretia.artsign.utils.gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a parameterized type for Gson at run time, e.g.
 * {@code TypeBuilder.newInstance(BaseResultEntry.class).addTypeParam(BindInfoEntry.class).build()}
 * gives {@code BaseResultEntry<BindInfoEntry>}.
 */
public class TypeBuilder {

    private final Class<?> rawType;
    private final List<Type> typeParams = new ArrayList<>();

    private TypeBuilder(Class<?> rawType) {
        this.rawType = rawType;
    }

    public static TypeBuilder newInstance(Class<?> rawType) {
        return new TypeBuilder(rawType);
    }

    /**
     * Adds the next type argument, in declaration order.
     */
    public TypeBuilder addTypeParam(Class<?> typeParam) {
        typeParams.add(typeParam);
        return this;
    }

    /**
     * Throws IllegalArgumentException when the number of arguments does not match the raw
     * type's type parameters.
     */
    public Type build() {
        return TypeToken.getParameterized(rawType, typeParams.toArray(new Type[0])).getType();
    }
}
