/*
 * Base binding for a profile header with avatar, name, age and gender views, fed by a body profile
 * item and a history view model through abstract setters that a concrete binding implements. No
 * observed fields are registered with the base class.
 */
package app.ui.binding;

import app.model.BodyProfile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ageText;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView nameText;

  public BodyProfile item;

  public app.health.viewmodel.BmiHistoryModel viewModel;

  /**
   * Views arrive as avatar, name, age, gender, which differs from the field declaration order, so
   * callers must follow this signature.
   */
  public ProfileHeaderBinding(Object _bindingComponent, View root, AppCompatImageView avatarImage,
      TextView nameText, AppCompatTextView ageText, TextView genderText) {
    super(_bindingComponent, root, 0);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.ageText = ageText;
    this.genderText = genderText;
  }

  public abstract void setViewModel(@Nullable app.health.viewmodel.BmiHistoryModel viewModel);

  public abstract void setItem(@Nullable BodyProfile item);
}
