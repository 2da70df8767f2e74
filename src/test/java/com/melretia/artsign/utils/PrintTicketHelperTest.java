/*
 * Parses a three-ticket reply with Gson and checks PrintTicketHelper. Ticket 1 alone is
 * selectable: ticket 2's first name is the sports name with spaces around it, and ticket 3 already
 * has a print deal. The two print points come back numbered, one per line.
 */
package com.melretia.artsign.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.melretia.artsign.entry.ExamTicketEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Which tickets a print code can be bought for, from the server's ticket reply. */
@RunWith(RobolectricTestRunner.class)
public class PrintTicketHelperTest {

    @Test
    public void selectableTicketsLeaveOutPrintedAndSportsTickets() {
        ExamTicketEntry entry = new Gson().fromJson("{\"code\":1,\"printPrice\":5,\"tickets\":["
                + "{\"enrollId\":1,\"firstName\":\"美术\",\"isChecked\":true},"
                + "{\"enrollId\":2,\"firstName\":\" 体育 \"},"
                + "{\"enrollId\":3,\"firstName\":\"舞蹈\",\"printDealId\":9}],"
                + "\"printPoints\":[{\"printPointName\":\"A\"},{\"printPointName\":\"B\"}]}", ExamTicketEntry.class);

        List<ExamTicketEntry.TicketsBean> selectable = PrintTicketHelper.instance.getSelectableTickets(entry);

        assertEquals(1, selectable.size());
        assertEquals(1, selectable.get(0).getEnrollId());
        // The reply marked ticket 1 checked, yet the selectable copy comes back unchecked.
        assertFalse(selectable.get(0).isChecked());
        assertEquals("1、A\n2、B\n", PrintTicketHelper.instance.buildPrintPointsText(entry));
    }
}
