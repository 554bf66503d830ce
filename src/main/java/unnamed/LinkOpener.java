/*
 * Wires the about screen's link list so that a tap on a known item opens a web address in the
 * browser. Taps on any other item are ignored, and screen payloads are not used.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;

public class LinkOpener implements ScreenComponent {

    public LinkOpener(@NonNull AboutScreenBinding binding)
    {
        binding.linksView.setOnClickItemListener(this::handleItemClick);
    }

    @Override
    public void onPayload(@NonNull ScreenPayload event) {
        /* nothing to do here */
    }

    private void handleItemClick(View v)
    {
        switch (v.getId())
        {
            case R.id.item_instagram:
                openUrl("https://www.instagram.com/example_developer/");
                break;
            case R.id.item_app_burnt_it:
                // The two app links are read from string resources rather than written as
                // literals.
                openUrl(App.getAppContext().getResources().getString(R.string.urlBurnIt));
                break;
            case R.id.item_app_pt:
                openUrl(App.getAppContext().getResources().getString(R.string.urlPillsTime));
                break;
            default:
                break;
        }
    }

    /**
     * Starts the view intent from the application context, which is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is needed for the launch to succeed.
     */
    public final void openUrl(String url)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(browserIntent);
    }

}
