package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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

import java.util.ArrayList;
import java.util.List;

/** Fixed-amount consumption (N17); its workbench entry and quick deduction's (N18) are hidden in this build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FixedAmountActivityTest extends StoreJobsBase {

    @Test
    public void workbenchOffersNeitherFixedConsumptionNorQuickDeduction() throws Exception {
        loggedIn("", "app.cashier.fixedconsume", "app.cashier.quickcountconsume", "app.cashier.countconsume");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView menu = home.findViewById(R.id.recy);
        List<String> labels = new ArrayList<>();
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
        assertEquals(card.getHint().toString(), ShadowToast.getTextOfLatestToast());

        card.setText("8001");
        click(activity.findViewById(R.id.iv_search));
        waitFor(() -> !server.records("FixedMoneyOrder").isEmpty());
        JsonObject kept = server.records("FixedMoneyOrder").get(0);
        assertEquals("8001", kept.get("CardID").getAsString());
        waitFor(() -> card.getText().length() == 0);
        assertEquals("", card.getText().toString());
    }
}
