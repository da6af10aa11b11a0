/*
 * Checks BankCardAdapter on its own, with a plain Application and no server. One default card goes
 * in, and the test reads the row the adapter inflates: the bank name, the number masked down to
 * its last four digits, a check mark for the default card and a hidden delete button. It then
 * turns edit mode on, gets the row again using the old view as convertView, and checks that the
 * check mark and delete button have swapped visibility and that clicking delete gives the listener
 * the row's position.
 */
package com.belderen.privateboard.me.wallet.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.GetBankCarModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank card list inflates item_bank_card and fills its views; in edit mode the row's delete
 * button reports the row's position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BankCardAdapterTest {

    @Test
    public void rowShowsTheMaskedCardAndDeletesInEditMode() {
        // Fields are set directly, so the test depends only on what the adapter reads: the bank
        // name, the card number and isDefault.
        GetBankCarModel.DataBean.ItemsBean card = new GetBankCarModel.DataBean.ItemsBean();
        card.bankName = "招商银行";
        card.cardNo = "6225880212345678901";
        // isDefault 1 is what makes the check mark visible outside edit mode.
        card.isDefault = 1;
        List<GetBankCarModel.DataBean.ItemsBean> cards = new ArrayList<>();
        cards.add(card);
        // A one-element array lets the anonymous listener record the position, since a captured
        // local must be effectively final; -1 marks that no call has happened.
        final int[] deleted = {-1};
        BankCardAdapter adapter = new BankCardAdapter(RuntimeEnvironment.getApplication(), cards,
                new BankCardAdapter.OnDeleteListener() {
                    @Override
                    public void onDelete(int position) {
                        deleted[0] = position;
                    }
                });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // Passing null as convertView makes the adapter inflate a new row.
        View row = adapter.getView(0, null, parent);
        assertEquals("招商银行", ((TextView) row.findViewById(R.id.bankName)).getText().toString());
        assertEquals("**** **** **** 8901", ((TextView) row.findViewById(R.id.cardNumber)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkMark).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.delete).getVisibility());

        adapter.setEditMode(true);
        // The earlier row is passed back as convertView, so the check shows that a reused view is
        // refreshed for the new mode.
        row = adapter.getView(0, row, parent);
        View delete = row.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.checkMark).getVisibility());
        // performClick returns true only when a click listener is attached, which proves the
        // delete button is wired.
        assertTrue(delete.performClick());
        assertEquals(0, deleted[0]);
    }
}
