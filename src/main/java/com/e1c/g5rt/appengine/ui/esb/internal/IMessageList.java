/*
 * Holds localized message templates. The text comes from the annotations, and the method argument
 * fills {0}. The shared Messages instance comes from the localization factory, and the
 * undelivered-message support uses it when a process or message lookup finds nothing.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

/**
 * Интерфейс сообщений
 */
@Localizable
public interface IMessageList {

    @RuString("Процесс {0} больше не доступен.")
    String processIsNoLongerAvailable(String processTypeId);

    @RuString("Недоставленное сообщение {0} было удалено.")
    String undeliveredMessageWasDeleted(String messageId);

    IMessageList Messages = LocalizableFactory.create(IMessageList.class);
}
