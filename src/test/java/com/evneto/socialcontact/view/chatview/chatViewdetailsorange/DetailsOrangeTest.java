package com.evneto.socialcontact.view.chatview.chatViewdetailsorange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.bluecord.BlueCardsTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DetailsOrangeTest extends BlueCardsTestCase {

    @Test
    public void messageButtonOpensAConversationWithTheCard() throws IOException {
        String orange = card(signIn(), "orangeCard");
        call("orangeCard/update", "id", orange, "nickName", "橙橙", "headImage", server.url() + "head.png");
        storeBlueCards(signIn());

        DetailsOrangeActivty page = Robolectric.buildActivity(DetailsOrangeActivty.class,
                new Intent().putExtra("DerpartCardId", orange).putExtra("DerpartCardType", "0")).setup().get();
        TextView name = page.findViewById(R.id.orange_details_text_name);
        waitFor("the card", () -> "橙橙".contentEquals(name.getText()));
        // the owner's blue and green cards are shown as bound to the orange one
        RecyclerView bound = page.findViewById(R.id.orange_detailsmessage_card);
        waitFor("the bound cards", () -> bound.getAdapter() != null);
        assertEquals(2, bound.getAdapter().getItemCount());

        click(page, R.id.Orange_Details_btn_Message);
        waitFor("the conversation", () -> page.getSharedPreferences("ImUserCardMessage", Context.MODE_PRIVATE)
                .getString("toCardId", null) != null);
        List<Map<String, Object>> conversations = server.find("imConversation", Map.of("toCardId", orange));
        assertEquals(1, conversations.size());
        // the sending card's picture is on the server the app is set to, not on the address the code names
        assertTrue(String.valueOf(conversations.get(0).get("fromCardImage")).startsWith("http://127.0.0.1:9000/server/"));
        assertEquals(orange, page.getSharedPreferences("ImUserCardMessage", Context.MODE_PRIVATE).getString("toCardId", null));
    }
}
