/*
 * Moves settings between the drawer's controls and NSUserDefaults. restoreData fills the controls
 * from the stored keys, and setData writes them back when the drawer is open. countChanged and
 * similarSelected store their single value as soon as the control changes. SearchControl reads
 * "googleKey" and "countNo" from the same defaults.
 */
import com.apple.cocoa.application.NSButton;
import com.apple.cocoa.application.NSDrawer;
import com.apple.cocoa.application.NSPopUpButton;
import com.apple.cocoa.application.NSSecureTextField;
import com.apple.cocoa.application.NSTextField;
import com.apple.cocoa.application.NSWindow;
import com.apple.cocoa.foundation.NSUserDefaults;

public class SettingControl {

    public NSWindow mainWindow;
    public NSTextField gkeyTextField;
    public NSTextField paddressTextField;
    public NSTextField portTextField;
    public NSButton    proxyButton;
    public NSTextField userNameTextField;
    public NSSecureTextField userPassTextField;
    public NSPopUpButton countMenu;
    public NSDrawer settingDrawer;
    public NSButton similarButton;

    public void restoreData() {
	NSUserDefaults sud = NSUserDefaults.standardUserDefaults();
	String value = null;
	value = sud.stringForKey("googleKey");
	// A missing key leaves the control with the content it already had.
	if (value != null) {
	    gkeyTextField.setStringValue(value);
	}
	value = sud.stringForKey("proxyAddress");
	if (value != null) {
	    paddressTextField.setStringValue(value);
	}
	value = sud.stringForKey("portNumber");
	if (value != null) {
	    portTextField.setStringValue(value);
	}
	value = sud.stringForKey("proxyUserName");
	if (value != null) {
	    userNameTextField.setStringValue(value);
	}
	value = sud.stringForKey("proxyUserPass");
	if (value != null) {
	    userPassTextField.setStringValue(value);
	}
	value = sud.stringForKey("countNo");
	if (value != null) {
	    countMenu.selectItemWithTitle(value);
	}
	// integerForKey gives 0 for a missing key, which is the off state of the button.
	similarButton.setState(sud.integerForKey("similarDisplay"));
	proxyButton.setState(sud.integerForKey("proxyUse"));
    }

    public void setData(Object sender) {
	// With the drawer closed nothing is saved.
	if (settingDrawer.state() == NSDrawer.ClosedState)
	    return;
	NSUserDefaults sud = NSUserDefaults.standardUserDefaults();
	// Text values are stored trimmed; the count is stored as the menu item's title text, which
	// SearchControl parses as an integer.
	sud.setObjectForKey(gkeyTextField.stringValue().trim(),"googleKey");
	sud.setObjectForKey(paddressTextField.stringValue().trim(),"proxyAddress");
	sud.setObjectForKey(portTextField.stringValue().trim(), "portNumber");
	sud.setObjectForKey(userNameTextField.stringValue().trim(), "proxyUserName");
	sud.setObjectForKey(userPassTextField.stringValue().trim(), "proxyUserPass");
	sud.setIntegerForKey(proxyButton.state(),"proxyUse");
	sud.setObjectForKey(countMenu.titleOfSelectedItem(),"countNo");
	// synchronize writes the changed defaults to storage now.
	sud.synchronize();
    }

    public void countChanged(Object sender) {
	NSUserDefaults sud = NSUserDefaults.standardUserDefaults();
	sud.setObjectForKey(countMenu.titleOfSelectedItem(),"countNo");
	sud.synchronize();
    }

    public void similarSelected(Object sender) {
	NSUserDefaults sud = NSUserDefaults.standardUserDefaults();
	// "similarDisplay" is saved only here, not in setData.
	sud.setIntegerForKey(similarButton.state(),"similarDisplay");
	sud.synchronize();
    }
}
