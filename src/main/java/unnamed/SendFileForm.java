/*
 * Shows a form for sending a file to one contact, with a read-only path field and an editable
 * description. Browse opens a file browser at the current path. Send queues a Message and opens a
 * chat screen. Back, or any exception while sending, restores the screen that was current when the
 * form was built.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import multime.FakeDisplay;
import multime.MultiME;

public final class SendFileForm
  implements CommandListener, ActionHandler
{
  private FakeDisplay display;
  /**
   * Screen shown before this form; both the chat screen and the cancel path return to it.
   */
  private Displayable previous;
  public Form form;
  public TextField pathField;
  public TextField descriptionField;
  public Command sendCommand = new Command(Strings.send, Command.OK, 1);
  public Command cancelCommand = new Command(Strings.back, Command.BACK, 99);
  public Command browseCommand = new Command(Strings.browse, Command.SCREEN, 2);
  private String sender;
  
  public SendFileForm(FakeDisplay d, String sender)
  {
    this.display = d;
    this.sender = sender;
    this.previous = d.getCurrent();
    this.form = new Form(Strings.sendFileTitle);
    this.form.append(new StringItem(Strings.contactLabel + ": ", sender));
    // Uneditable, so the path changes only through setPath.
    this.pathField = new PathTextField(Strings.fileLabel, null, 256, TextField.UNEDITABLE, "sendfile", d);
    this.form.append(this.pathField);
    this.descriptionField = new TextField(Strings.descriptionLabel, "", 128, TextField.ANY);
    this.form.append(this.descriptionField);
    this.form.addCommand(this.sendCommand);
    this.form.addCommand(this.browseCommand);
    this.form.addCommand(this.cancelCommand);
    this.form.setCommandListener(this);
    d.setCurrent(this.form);
  }
  
  /**
   * Only this method changes the path, because the field is uneditable.
   */
  public final void setPath(String path)
  {
    this.pathField.setString(path);
  }
  
  public final void commandAction(Command c, Displayable d)
  {
    // MultiME gets the first chance at every command; if it consumes one, the form does nothing.
    if (MultiME.previewCommandAction(this, c, d)) {
      return;
    }
    if (c == this.browseCommand)
    {
      // The browser receives this form as its handler and starts from whatever path is set,
      // possibly null.
      new FileBrowser(this.pathField.getString(), this.display, this, false);
      return;
    }
    if (c == this.sendCommand)
    {
      try
      {
        // Built from the contact, the current time in milliseconds as a string, the path and the
        // description.
        Message m = new Message(this.sender, String.valueOf(System.currentTimeMillis()), this.pathField.getString(), this.descriptionField.getString());
        OutgoingQueue.getInstance().add(m);
        (new ChatScreen(this.display)).returnForm = this.previous;
        return;
      }
      catch (Exception e) {}
    }
    // Reached on cancel, on commands this form does not know, and when building or queueing the
    // message throws.
    this.display.setCurrent(this.previous);
  }
  
  static
  {
    MultiME.classLoaded("bv");
  }
  
  public static void staticClinitSuperClone()
  {
    MultiME.classLoaded("bv");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
