// Stand-in for RongCloud IMKit's FilePlugin: file messages need the service's file storage, which is not
// reachable here, so the button only says so.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Toast.makeText(extension.getContext(), "文件发送不可用", Toast.LENGTH_SHORT).show();
    }
}
