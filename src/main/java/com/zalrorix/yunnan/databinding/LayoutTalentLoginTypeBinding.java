/*
 * Binds the typeImg ImageView and typeName TextView of the layout_talent_login_type layout. Its
 * only inflate overload requires a parent. The layout's views are inflated directly into that
 * parent, and the parent itself then becomes the binding's root. That is why rootView is typed as
 * a plain View and is not cast.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class LayoutTalentLoginTypeBinding implements ViewBinding {
  /**
   * Holds whatever view was given to bind; after inflate, it is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typeName;

  private LayoutTalentLoginTypeBinding(@NonNull View rootView, @NonNull ImageView typeImg,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.typeImg = typeImg;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike a detached inflate, this adds the inflated content to parent at once, because the
   * two-argument inflate attaches whenever a root is supplied. bind then searches parent, so
   * parent must not already hold other views with these IDs that would be found first. A null
   * parent throws before anything is inflated.
   */
  @NonNull
  public static LayoutTalentLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_talent_login_type, parent);
    return bind(parent);
  }

  /**
   * Looks up typeImg, then typeName; the first one missing leaves its ID in id, and the exception
   * names it. No cast is applied, so any View root is accepted.
   */
  @NonNull
  public static LayoutTalentLoginTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.typeImg;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      return new LayoutTalentLoginTypeBinding(rootView, typeImg, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
