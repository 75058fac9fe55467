package app.subscriptions;

import com.yandex.div.core.c_2;
import com.yandex.div.core.view2.F;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holder of c_2 subscriptions; Subscriptions implements add and close-all on the list from
 * getSubscriptions, which must support add and clear.
 */
public interface SubscriptionHolder extends F {
    void addSubscription(@Nullable c_2 subscription);

    void closeAll();

    @NotNull
    List<c_2> getSubscriptions();
}
