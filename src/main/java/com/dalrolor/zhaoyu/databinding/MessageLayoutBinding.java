/*
 * Holds typed references to the views of the message_layout resource, so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree and passes it to bind,
 * or a caller hands an already inflated tree to bind directly. bind resolves thirteen child IDs in
 * a fixed order and then calls the private constructor, which only stores them. The instance keeps
 * no other state, and every reference is final, so a binding stays tied to the tree it was built
 * from. A tree whose root is not a LinearLayout, or that lacks any required ID, ends in an
 * exception instead of a partly filled binding.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class MessageLayoutBinding implements ViewBinding {
    /**
     * The top-level view given to bind, reachable from outside only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field here, it is final and non-null once built, because bind refuses to
     * construct a binding while any of the thirteen views is absent.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivMessageInteractiveIcon;

    @NonNull
    public final ImageView ivMessageInvitenoticeIcon;

    @NonNull
    public final ImageView ivMessageSystemIcon;

    @NonNull
    public final LinearLayout messageOpenNotice;

    @NonNull
    public final RelativeLayout rlMainMessageInteractive;

    @NonNull
    public final RelativeLayout rlMainMessageInvitenotice;

    @NonNull
    public final RelativeLayout rlMainMessageSystem;

    @NonNull
    public final TextView tvMainMessageFriends;

    @NonNull
    public final TextView tvMessageInteractiveNumber;

    @NonNull
    public final TextView tvMessageInvitenoticeNumber;

    @NonNull
    public final TextView tvMessageSystemNumber;

    @NonNull
    public final TextView tvMessageTitle;

    /**
     * Only stores the references. All null checks happen in bind, its single caller, so the
     * constructor assumes every argument was found.
     */
    private MessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView ivMessageInteractiveIcon, @NonNull ImageView ivMessageInvitenoticeIcon,
            @NonNull ImageView ivMessageSystemIcon, @NonNull LinearLayout messageOpenNotice,
            @NonNull RelativeLayout rlMainMessageInteractive,
            @NonNull RelativeLayout rlMainMessageInvitenotice, @NonNull RelativeLayout rlMainMessageSystem,
            @NonNull TextView tvMainMessageFriends, @NonNull TextView tvMessageInteractiveNumber,
            @NonNull TextView tvMessageInvitenoticeNumber, @NonNull TextView tvMessageSystemNumber,
            @NonNull TextView tvMessageTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivMessageInteractiveIcon = ivMessageInteractiveIcon;
        this.ivMessageInvitenoticeIcon = ivMessageInvitenoticeIcon;
        this.ivMessageSystemIcon = ivMessageSystemIcon;
        this.messageOpenNotice = messageOpenNotice;
        this.rlMainMessageInteractive = rlMainMessageInteractive;
        this.rlMainMessageInvitenotice = rlMainMessageInvitenotice;
        this.rlMainMessageSystem = rlMainMessageSystem;
        this.tvMainMessageFriends = tvMainMessageFriends;
        this.tvMessageInteractiveNumber = tvMessageInteractiveNumber;
        this.tvMessageInvitenoticeNumber = tvMessageInvitenoticeNumber;
        this.tvMessageSystemNumber = tvMessageSystemNumber;
        this.tvMessageTitle = tvMessageTitle;
    }

    /**
     * Returns the same root object on each call. Its type is LinearLayout, which narrows the View
     * return type of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here even when a parent is given. The parent only supplies
        // the root's layout params, and attaching is done separately below, so the returned view
        // is the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a missing ID still throws
        // after the view has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, such as one inflated elsewhere; it does no
     * inflation itself.
     */
    @NonNull
    public static MessageLayoutBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing view can be reported.
        String missingId;
        // Each failed lookup breaks out of this labeled block. That skips the return and lands on
        // the throw, with missingId holding the name of the first absent view; later checks do not
        // run.
        missingId: {
            missingId = "container";
            // findViewById searches rootView and its descendants, so a view with this ID anywhere
            // in the tree satisfies the check.
            FrameLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            missingId = "ivMessageInteractiveIcon";
            ImageView ivMessageInteractiveIcon = rootView.findViewById(R.id.iv_message_interactive_icon);
            if (ivMessageInteractiveIcon == null) {
                break missingId;
            }

            missingId = "ivMessageInvitenoticeIcon";
            ImageView ivMessageInvitenoticeIcon = rootView.findViewById(R.id.iv_message_invitenotice_icon);
            if (ivMessageInvitenoticeIcon == null) {
                break missingId;
            }

            missingId = "ivMessageSystemIcon";
            ImageView ivMessageSystemIcon = rootView.findViewById(R.id.iv_message_system_icon);
            if (ivMessageSystemIcon == null) {
                break missingId;
            }

            missingId = "messageOpenNotice";
            LinearLayout messageOpenNotice = rootView.findViewById(R.id.message_open_notice);
            if (messageOpenNotice == null) {
                break missingId;
            }

            missingId = "rlMainMessageInteractive";
            RelativeLayout rlMainMessageInteractive = rootView.findViewById(R.id.rl_main_message_interactive);
            if (rlMainMessageInteractive == null) {
                break missingId;
            }

            missingId = "rlMainMessageInvitenotice";
            RelativeLayout rlMainMessageInvitenotice = rootView.findViewById(R.id.rl_main_message_invitenotice);
            if (rlMainMessageInvitenotice == null) {
                break missingId;
            }

            missingId = "rlMainMessageSystem";
            RelativeLayout rlMainMessageSystem = rootView.findViewById(R.id.rl_main_message_system);
            if (rlMainMessageSystem == null) {
                break missingId;
            }

            missingId = "tvMainMessageFriends";
            TextView tvMainMessageFriends = rootView.findViewById(R.id.tv_main_message_friends);
            if (tvMainMessageFriends == null) {
                break missingId;
            }

            missingId = "tvMessageInteractiveNumber";
            TextView tvMessageInteractiveNumber = rootView.findViewById(R.id.tv_message_interactive_number);
            if (tvMessageInteractiveNumber == null) {
                break missingId;
            }

            missingId = "tvMessageInvitenoticeNumber";
            TextView tvMessageInvitenoticeNumber = rootView.findViewById(R.id.tv_message_invitenotice_number);
            if (tvMessageInvitenoticeNumber == null) {
                break missingId;
            }

            missingId = "tvMessageSystemNumber";
            TextView tvMessageSystemNumber = rootView.findViewById(R.id.tv_message_system_number);
            if (tvMessageSystemNumber == null) {
                break missingId;
            }

            missingId = "tvMessageTitle";
            TextView tvMessageTitle = rootView.findViewById(R.id.tv_message_title);
            if (tvMessageTitle == null) {
                break missingId;
            }

            // The cast needs rootView to be a LinearLayout. Any other root type raises
            // ClassCastException here, after all thirteen lookups have passed.
            return new MessageLayoutBinding((LinearLayout) rootView, container,
                    ivMessageInteractiveIcon, ivMessageInvitenoticeIcon, ivMessageSystemIcon,
                    messageOpenNotice, rlMainMessageInteractive, rlMainMessageInvitenotice,
                    rlMainMessageSystem, tvMainMessageFriends, tvMessageInteractiveNumber,
                    tvMessageInvitenoticeNumber, tvMessageSystemNumber, tvMessageTitle);
        }
        // Reached only through a break. Example: if the tree lacks R.id.tv_message_system_number
        // but holds the eleven IDs checked before it, the message reads "Missing required view
        // with ID: tvMessageSystemNumber", using the field name rather than the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
