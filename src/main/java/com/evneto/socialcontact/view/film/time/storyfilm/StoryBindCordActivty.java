/*
 * Inflates the story bind-card layout and binds its back and add icons and four colour cards to
 * fields. The cards are orange, blue, green and pink, each an image paired with a check box.
 * onCreate only looks up these views; it attaches no listeners, loads no images and reads no
 * intent data.
 */
package com.evneto.socialcontact.view.film.time.storyfilm;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;

public class StoryBindCordActivty extends AppCompatActivity {
    private ImageView bindcord_back,bindcord_add;
    private SimpleDraweeView bindcord_orangeimage,bindcord_blueimage,bindcord_greenimage,bindcord_pinkimage;
    /**
     * Each check box belongs to the image of the same colour, and the pairs are matched only
     * through the ids looked up in onCreate.
     */
    private CheckBox bindcord_orangecheck,bindcord_bluecheck,bindcord_greencheck,bindcord_pinkcheck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, which return null when no
        // content view holds the id.
        setContentView(R.layout.activity_story_bind_cord_activty);
        bindcord_back = findViewById(R.id.bindcord_back);
        bindcord_add = findViewById(R.id.bindcord_add);
        bindcord_orangeimage = findViewById(R.id.bindcord_orangeimage);
        bindcord_orangecheck = findViewById(R.id.bindcord_orangecheck);
        bindcord_blueimage = findViewById(R.id.bindcord_blueimage);
        bindcord_bluecheck = findViewById(R.id.bindcord_bluecheck);
        bindcord_greenimage = findViewById(R.id.bindcord_greenimage);
        bindcord_greencheck = findViewById(R.id.bindcord_greencheck);
        bindcord_pinkimage = findViewById(R.id.bindcord_pinkimage);
        bindcord_pinkcheck = findViewById(R.id.bindcord_pinkcheck);
    }
}
