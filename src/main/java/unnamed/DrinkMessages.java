/*
 * Returns one entry of the today_you_drank string array, picked uniformly at random. An empty
 * array makes nextInt throw IllegalArgumentException.
 */
package unnamed;

import android.content.Context;

import com.velbetra.drinkwater.R;

import java.util.Random;

public final class DrinkMessages {

    public static String randomDrinkMessage(Context context) {
        Random random = new Random();

        String[] messages = context.getResources().getStringArray(R.array.today_you_drank);
        int index = random.nextInt(messages.length);
        return messages[index];
    }

}
