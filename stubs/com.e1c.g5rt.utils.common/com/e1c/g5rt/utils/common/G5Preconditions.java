// Stands in for the runtime's preconditions.
package com.e1c.g5rt.utils.common;

import com.google.common.base.Preconditions;

public final class G5Preconditions {

    public static void checkArgumentNotNull(Object value, String name) {
        Preconditions.checkArgument(value != null, "%s must not be null", name);
    }
}
