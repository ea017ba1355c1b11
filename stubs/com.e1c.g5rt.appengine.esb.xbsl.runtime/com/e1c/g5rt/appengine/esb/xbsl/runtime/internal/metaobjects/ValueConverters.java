// Stands in for the script runtime's value converters: a number becomes a BigDecimal, any other
// value passes unchanged.
package com.e1c.g5rt.appengine.esb.xbsl.runtime.internal.metaobjects;

import java.math.BigDecimal;

public final class ValueConverters {

    public interface ValueConverter {
        Object convert(Object value);
    }

    public static final ValueConverter PARAMETER_VALUE_CONVERTER =
            value -> value instanceof Number ? new BigDecimal(value.toString()) : value;
}
