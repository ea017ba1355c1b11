// Stands in for the localization module's mark of an interface of messages.
package com.e1c.g5.i18n;

public @interface Localizable {
}
