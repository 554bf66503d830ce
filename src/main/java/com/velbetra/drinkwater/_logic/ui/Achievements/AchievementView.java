/*
 * A compound view that inflates a medal layout into itself and shows a streak badge for a day
 * count. Every constructor runs initViews, which binds the child views and hides the inner
 * container. setParams then either hides the badge for a zero count, or reveals it, picks a medal
 * by threshold and fills both texts. Background setters are redirected to that container.
 */
package com.velbetra.drinkwater._logic.UI.Achievements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.R;

public class AchievementView extends FrameLayout
{
    public View container;

    public ImageView medalImage;
    public TextView coloredText;
    public TextView infoText;

    public AchievementView( Context context )
    {
        super( context );
        initViews();
    }

    public AchievementView( Context context , AttributeSet attrs )
    {
        super( context , attrs );
        initViews();
    }

    public AchievementView( Context context , AttributeSet attrs , int defStyleAttr )
    {
        super( context , attrs , defStyleAttr );
        initViews();
    }

    public AchievementView( Context context , AttributeSet attrs , int defStyleAttr , int defStyleRes )
    {
        super( context , attrs , defStyleAttr , defStyleRes );
        initViews();
    }

    public final void initViews()
    {
        // Attaching to this makes the inflated views children of this frame, so the findViewById
        // calls below find them.
        LayoutInflater.from( getContext() ).inflate( R.layout.achievement_view , this , true );

        medalImage = findViewById( R.id.image );
        coloredText = findViewById( R.id.text_colored );
        infoText = findViewById( R.id.text_info );
        container = findViewById( R.id.container );

        // The badge stays hidden until setParams receives a nonzero count.
        container.setVisibility( GONE );
    }

    /**
     * Colours the inner container rather than this frame, so the background disappears whenever
     * the badge is hidden.
     */
    @Override
    public void setBackgroundColor( int color )
    {
        container.setBackgroundColor( color );
    }

    @Override
    public void setBackgroundResource( int resId )
    {
        container.setBackgroundResource( resId );
    }

    /**
     * Zero hides the badge and leaves the earlier image and texts in place, while any other value
     * shows it. The thresholds are checked from highest to lowest, so the first match wins. For
     * example, 45 fails 365 and 100 but passes 30, which gives medal_30.
     */
    public void setParams( int days )
    {
        if( days == 0 )
        {
            container.setVisibility( GONE );
        } else
        {
            container.setVisibility( VISIBLE );

            if( days >= 365 )
            {
                medalImage.setImageResource( R.drawable.medal_365 );
            } else
            if( days >= 100 )
            {
                medalImage.setImageResource( R.drawable.medal_100 );
            } else
            if( days >= 30 )
            {
                medalImage.setImageResource( R.drawable.medal_30 );
            } else
            if( days >= 21 )
            {
                medalImage.setImageResource( R.drawable.medal_21 );
            } else
            if( days >= 14 )
            {
                medalImage.setImageResource( R.drawable.medal_14 );
            } else
            if( days >= 10 )
            {
                medalImage.setImageResource( R.drawable.medal_10 );
            } else
            if( days >= 7 )
            {
                medalImage.setImageResource( R.drawable.medal_7 );
            } else
            if( days >= 5 )
            {
                medalImage.setImageResource( R.drawable.medal_5 );
            } else
            if( days >= 3 )
            {
                medalImage.setImageResource( R.drawable.medal_3 );
            } else
            if( days >= 1 )
            {
                medalImage.setImageResource( R.drawable.medal_1 );
            } else
            {
                // Reached only for negative counts, since zero is handled above.
                medalImage.setImageResource( R.drawable.stats_medal_0 );
            }

            coloredText.setVisibility( VISIBLE );
            coloredText.setText( R.string.records_beaten_1 );
            coloredText.setTextColor( getResources().getColor( R.color.achievement_orange ) );

            // The day count goes into records_beaten_2 as its single format argument, so 45
            // becomes "45".
            infoText.setText( getResources().getString( R.string.records_beaten_2 , String.valueOf( days ) ) );
        }
    }
}
