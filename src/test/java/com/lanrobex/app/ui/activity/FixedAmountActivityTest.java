/*
 * Tests fixed-amount consumption on top of StoreJobsBase, whose loggedIn, click, waitFor, keep and
 * server are used throughout. One test reads the workbench menu labels to confirm which entries
 * are hidden even with their permissions granted. The others build FixedAmountActivity, type a
 * card number and tap search. They then check the FixedMoneyOrder record, the member's balance or
 * the on-screen list. swiped is the shared step, and it waits until the server holds at least one
 * FixedMoneyOrder record before returning.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanrobex.app.data.bean.HomeMenuBean;
import com.selsalor.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Fixed-amount consumption; its workbench entry and quick deduction's are hidden in this build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FixedAmountActivityTest extends StoreJobsBase {

    @Test
    public void workbenchOffersNeitherFixedConsumptionNorQuickDeduction() throws Exception {
        // All three consumption permissions are granted, so a missing label cannot be put down to
        // a missing permission.
        loggedIn("", "app.cashier.fixedconsume", "app.cashier.quickcountconsume", "app.cashier.countconsume");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView menu = home.findViewById(R.id.recy);
        List<String> labels = new ArrayList<>();
        // Labels come straight from the menu adapter's HomeMenuBean data, not from drawn rows.
        for (Object item : ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData()) {
            labels.add(((HomeMenuBean) item).getContent());
        }
        assertTrue(labels.contains("计次消费"));
        assertFalse(labels.contains("固额消费"));
        assertFalse(labels.contains("快速扣次"));
    }

    @Test
    public void cardIsChargedItsFixedAmountAndACardNumberIsRequired() throws Exception {
        loggedIn("", "app.cashier.fixedconsume");
        FixedAmountActivity activity = Robolectric.buildActivity(FixedAmountActivity.class).setup().get();
        EditText card = activity.findViewById(R.id.et_card_number);
        click(activity.findViewById(R.id.iv_search));
        // An empty card number is refused with a toast that repeats the field's own hint.
        assertEquals(card.getHint().toString(), ShadowToast.getTextOfLatestToast());

        card.setText("8001");
        click(activity.findViewById(R.id.iv_search));
        waitFor(() -> !server.records("FixedMoneyOrder").isEmpty());
        JsonObject kept = server.records("FixedMoneyOrder").get(0);
        assertEquals("8001", kept.get("CardID").getAsString());
        // After a successful charge the card field is emptied, ready for the next swipe.
        waitFor(() -> card.getText().length() == 0);
        assertEquals("", card.getText().toString());
    }

    private FixedAmountActivity swiped(String card) throws Exception {
        FixedAmountActivity activity = Robolectric.buildActivity(FixedAmountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_card_number)).setText(card);
        click(activity.findViewById(R.id.iv_search));
        waitFor(() -> !server.records("FixedMoneyOrder").isEmpty());
        return activity;
    }

    @Test
    public void theCardsMemberPaysItsLevelsFixedAmountFromTheBalance() throws Exception {
        loggedIn("", "app.cashier.fixedconsume");
        // Worked example: level L1 has a FixedAmount of 30 and member m1 holds 100, so a swipe of
        // card 8001 must leave 100 - 30 = 70.
        keep("MemLevel", "{\"Id\":\"L1\",\"LevelName\":\"金卡\",\"FixedAmount\":30}");
        JsonObject member = keep("Member", "{\"Id\":\"m1\",\"CardID\":\"8001\",\"CardName\":\"张三\",\"LevelID\":\"L1\",\"Money\":100}");
        swiped("8001");
        // The member object returned by keep is polled directly, so the test relies on the server
        // updating that same object.
        waitFor(() -> member.get("Money").getAsDouble() != 100);
        assertEquals(70, member.get("Money").getAsDouble(), 0.001);
    }

    @Test
    public void aSwipeIsListedAtOnceWithTheTimeItWasMade() throws Exception {
        loggedIn("", "app.cashier.fixedconsume");
        // The time shown on the list row must start with today's date in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ListView list = swiped("8001").findViewById(R.id.lv_list);
        // The list must hold exactly one row for the single swipe; getView with a null convertView
        // inflates a fresh row to read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        TextView time = list.getAdapter().getView(0, null, list).findViewById(com.fn.sdk.R.id.tv_time);
        assertTrue(time.getText().toString().startsWith(today));
    }
}
