/*
 * Shows a screen whose seven checkboxes are shown or hidden together by the next button. The
 * shared checkboxesHidden flag records which state they are in, and the back icon closes the
 * screen. Nothing here reads or stores whether a box is checked.
 */
package com.evneto.socialcontact.view.chatview;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

public class CiphererActivty extends AppCompatActivity {

    private ImageView iamge_cipherer_back, cipherer_next;
    private CheckBox cipherer_check_friend, cipherer_check_jp, check_business_card, check_no_bill, check_no_message, check_vip, check_two_baohu;
    /**
     * Must match the checkboxes' starting visibility in the layout, because each tap of
     * cipherer_next decides what to do from this flag and not from the views' actual state.
     */
    private boolean checkboxesHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cipherer_activty);
        iamge_cipherer_back = findViewById(R.id.cipherer_back);
        cipherer_next = findViewById(R.id.cipherer_next);
        cipherer_check_friend = findViewById(R.id.cipherer_check_friend);
        cipherer_check_jp = findViewById(R.id.cipherer_check_jp);
        check_business_card = findViewById(R.id.check_business_card);
        check_no_bill = findViewById(R.id.check_no_bill);
        check_no_message = findViewById(R.id.check_no_message);
        check_vip = findViewById(R.id.check_vip);
        check_two_baohu = findViewById(R.id.check_two_baohu);

        iamge_cipherer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cipherer_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips all seven boxes and the flag together. When hidden, the boxes
                // become VISIBLE and the flag turns false. When shown, they become GONE and the
                // flag turns true.
                if (checkboxesHidden) {
                    cipherer_check_friend.setVisibility(View.VISIBLE);
                    cipherer_check_jp.setVisibility(View.VISIBLE);
                    check_business_card.setVisibility(View.VISIBLE);
                    check_no_bill.setVisibility(View.VISIBLE);
                    check_no_message.setVisibility(View.VISIBLE);
                    check_vip.setVisibility(View.VISIBLE);
                    check_two_baohu.setVisibility(View.VISIBLE);
                    checkboxesHidden = false;
                } else {
                    // GONE rather than INVISIBLE, so the hidden boxes take no space in the layout.
                    // Changing visibility does not clear a box's checked state.
                    cipherer_check_friend.setVisibility(View.GONE);
                    cipherer_check_jp.setVisibility(View.GONE);
                    check_business_card.setVisibility(View.GONE);
                    check_no_bill.setVisibility(View.GONE);
                    check_no_message.setVisibility(View.GONE);
                    check_vip.setVisibility(View.GONE);
                    check_two_baohu.setVisibility(View.GONE);
                    checkboxesHidden = true;
                }
            }
        });
    }
}
