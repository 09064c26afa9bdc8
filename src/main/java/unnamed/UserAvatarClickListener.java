package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lanviren.taxi.android.presentation.UserAvatarView;

public class UserAvatarClickListener implements View.OnClickListener {

    final UserAvatarView avatarView;

    public UserAvatarClickListener(UserAvatarView avatarView) {
        this.avatarView = avatarView;
    }

    @Override
    public void onClick(View v) {
        // The toast shows only while the view is still loading and getBitmap returns null. Any
        // other click does nothing here.
        if (UserAvatarView.getBitmap(avatarView) == null &&
                avatarView.isLoading()) {
            Context context = avatarView.getContext();
            Toast.makeText(context, StringResourceIds.UserAvatar_Toast_NotLoaded, Toast.LENGTH_SHORT).show();
        }
    }

}
