// Stand-in for Facebook's ShareDialog: shares link content through the system ACTION_SEND chooser.
package com.facebook.share.widget;

import android.app.Fragment;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Fragment fragment;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareLinkContent content) {
        String link = content.contentUrl == null ? "" : content.contentUrl.toString();
        // Unlike Facebook's separate quote and link, one text is sent, with the link appended
        // unless the quote already holds it.
        String text = TextUtils.isEmpty(content.quote) ? link
                : content.quote.contains(link) ? content.quote : content.quote + "\n" + link;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        fragment.startActivity(Intent.createChooser(send, null));
    }
}
