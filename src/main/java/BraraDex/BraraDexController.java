/*
 * Runs the main window. The left buttons swap FXML views into the center of borderPane, the flag
 * images switch the interface language, and the exit button deletes the per-user image cache
 * folder, runs the database stop script and ends the JVM. The chosen language lives in the static
 * currentLanguage field. setLanguage copies it into StartController.currentLanguage before
 * reloading Start.fxml, because StartController reads its value only when it is initialised.
 * setLanguage writes to the @FXML controls, so it must run only after FXMLLoader has injected
 * them.
 */
package BraraDex;

import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.text.Font;

public class BraraDexController implements Initializable{
	
	//start main menu
	@FXML private Menu helpMenu;
	/**
	 * Their popups are wired in initialize, and their text depends on currentLanguage at the
	 * moment of the click.
	 */
	@FXML private MenuItem aboutMenuItem, changeLogMenuItem;
	
	/**
	 * Only the center of this pane is replaced by the view loaders; the top, left and bottom
	 * controls stay for the life of the window.
	 */
	@FXML private BorderPane borderPane;
	
	//start left panel
	@FXML private Button startButton, studentButton, formButton, subjectButton, exitButton;
	//end left panel
	
	//start top right panel
	@FXML private Button englishLanguageButton, eweLanguageButton,twiLanguageButton ;	
	//end top panel
	
	//center Start Panel
	@FXML private Label welcomeTextLabel;
	
	//start bottom panel		
	@FXML private Label bottomLeftLabel, bottomRightLabel, bottomCenterLabel, schoolManagementLabel;
	//end bottom panel
	
	@FXML private ImageView englishLanguageImageView, twiLanguageImageView, eweLanguageImageView, thaiLanguageImageView;

	/**
	 * The field is static, so the selection is shared by every instance and survives a reload of
	 * the view. It starts as the literal "English".
	 */
	public static String currentLanguage="English";
		
	/**
	 * Start.fxml is loaded here and loaded again inside setLanguage for each of the four
	 * recognised languages. A failed load only prints a message and leaves the center as it was.
	 */
	public void initialize(URL url, ResourceBundle rb) {
		try {		
			FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Start.fxml"));
			Parent root = fxmlLoader.load();
			Scene scene = new Scene(root);
			borderPane.setCenter(root);
		} catch (Exception theException) {
			System.out.println("Error: Cannot load Start window");
		}
		
		// All three language buttons are switched off, so they never fire.
		englishLanguageButton.setDisable(true);	
		twiLanguageButton.setDisable(true);	
		eweLanguageButton.setDisable(true);	
		// Because currentLanguage is static, a second controller instance would open in the last
		// language chosen rather than in English.
		setLanguage(currentLanguage);
		// The text of this label is set only here. setLanguage changes its font but never its
		// text, so the text stays the same across language switches.
		bottomRightLabel.setText("Version 0.1.0");

		// Each flag click calls setLanguage with a literal, which keeps the reference comparisons
		// in setLanguage matching.
		englishLanguageImageView.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>()
		{
			@Override public void handle(MouseEvent e)
			{
				setLanguage("English");
			}
		});
		
		twiLanguageImageView.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>()
		{
			@Override public void handle(MouseEvent e)
			{
				setLanguage("Twi");		
			}
		});
		
		eweLanguageImageView.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>()
		{
			@Override public void handle(MouseEvent e)
			{
				setLanguage("Ewe");			
			}
		});
		
		// Thai has a branch in setLanguage but none in the popup handlers or in StartController.
		thaiLanguageImageView.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>()
		{
			@Override public void handle(MouseEvent e)
			{
				setLanguage("Thai");
			}
		});
		
		// Only English, Ewe and Twi produce a popup here. For Thai or any other value, clicking
		// does nothing.
		aboutMenuItem.setOnAction(event -> {			
		if (currentLanguage=="English")
			PopupMessage.showInfo("Read more at www.kestrel.example or e-mail us at support@kestrel.example for any enquiries.");
		else if (currentLanguage=="Ewe")
			PopupMessage.showInfo("Read more at www.kestrel.example or e-mail us at support@kestrel.example for any enquiries.");
		else if (currentLanguage=="Twi")
			PopupMessage.showInfo("Read more at www.kestrel.example or e-mail us at support@kestrel.example for any enquiries.");
		
		});
		// This uses the same three-way choice as the about item, so the same languages get no
		// popup.
		changeLogMenuItem.setOnAction(event -> {			
			if (currentLanguage=="English")
				PopupMessage.showInfo("Version 0.1.0:\nFirst release.");
			else if (currentLanguage=="Ewe")
				PopupMessage.showInfo("Version 0.1.0:\nFirst release.");
			else if (currentLanguage=="Twi")
				PopupMessage.showInfo("Version 0.1.0:\nFirst release.");
			});
		
		// Each click builds a fresh Start view and controller, so any state held by the previous
		// center view is dropped.
		startButton.setOnAction(event -> {
			try {		
				FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Start.fxml"));
				Parent root = fxmlLoader.load();
				Scene scene = new Scene(root);
				borderPane.setCenter(root);
			} catch (Exception theException) {
				System.out.println("Error: Cannot load Start window");
			}
		});
		
		// A failed Student load prints a stack trace as well as the message, unlike the other
		// views.
		studentButton.setOnAction(event -> {		
			try {		
				FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Student.fxml"));
				Parent root = fxmlLoader.load();
				Scene scene = new Scene(root);
				scene.getStylesheets().add("BraraDex/stylesheet.css");
				borderPane.setCenter(root);
			} catch (Exception theException) {
				System.out.println("Error: Cannot load Student window");
				theException.printStackTrace();
			}
		});	
		
		// This loads Form.fxml the same way as Start.fxml: a new view and controller per click,
		// and a message only on failure.
		formButton.setOnAction(event -> {
			try {		
				FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Form.fxml"));
				Parent root = fxmlLoader.load();
				Scene scene = new Scene(root);
				borderPane.setCenter(root);
			} catch (Exception theException) {
				System.out.println("Error: Cannot load Form window");
			}
		});
		
		// On failure, the previous center view stays in place.
		subjectButton.setOnAction(event -> {
			try {		
				FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Subject.fxml"));
				Parent root = fxmlLoader.load();
				Scene scene = new Scene(root);
				borderPane.setCenter(root);
			} catch (Exception theException) {
				System.out.println("Error: Cannot load Subject window");
			}
		});
		
		// The cache path is built the same way as at startup in BraraDex_2.main. Only an os.name
		// of exactly "Linux" uses /home; every other system, macOS included, takes the C:\Users
		// path.
		exitButton.setOnAction(event -> {
			// The login name from user.name forms the home-folder part of the cache path.
			String opSys=System.getProperty("user.name");
			if (System.getProperty("os.name").equals("Linux")){
				Delete.deleteDirectory(new File("/home/" + opSys + "/imgCache"));
			}
			else {
				Delete.deleteDirectory(new File("C:\\Users\\" + opSys + "\\imgCache"));
			}
	    	// Any exception from starting the script is swallowed, so the program still exits.
	    	try{
				
	    		 // A relative path like this resolves against the process working directory, not
	    		 // against this class's location.
	    		 String filePath="db/bin/stopNetworkServer.bat";
		         Runtime.getRuntime().exec(filePath); 
			} catch (Exception exception){
				
			}
			// System.exit ends the JVM at once, so the cleanup after launch in BraraDex_2.main is
			// never reached on this path. The steps above do the same work.
			System.exit(0);
		});
		
	}
	
	/**
	 * Stores the language, registers the bundled font, then restyles the menu, buttons and labels
	 * and reloads the Start view. The == comparisons match because every caller passes a string
	 * literal and literals are interned. An unrecognised value is still stored, but no text
	 * changes and the Start view is not reloaded.
	 */
	public void setLanguage(String theLanguage){
		currentLanguage=theLanguage;
		// The font is loaded on every call. This makes the Capecoast family available to Font.font
		// below. If the resource is absent, getResource returns null and toExternalForm throws
		// before any text changes.
		Font.loadFont(BraraDexController.class.getResource("capecoast.ttf").toExternalForm(), 12);
		if (currentLanguage=="English"){
			
			helpMenu.setText("Help");			
			schoolManagementLabel.setFont(Font.font("", 16));
			schoolManagementLabel.setText("School Management");			
			startButton.setFont(Font.font("", 12));
			startButton.setText("Start");
			studentButton.setFont(Font.font("", 12));
			studentButton.setText("     Student");			
			formButton.setFont(Font.font("", 12));
			// Alignment is set again in each branch because the last language's setting would
			// otherwise persist. Form is CENTER_RIGHT for English and Ewe, and CENTER for Twi and
			// Thai.
			formButton.setAlignment(Pos.CENTER_RIGHT);
			// The trailing spaces work with CENTER_RIGHT to set where the text sits inside the
			// button.
			formButton.setText("Class            ");			
			subjectButton.setFont(Font.font("", 12));
			subjectButton.setText("     Subject");			
			exitButton.setFont(Font.font("", 12));
			exitButton.setAlignment(Pos.CENTER_RIGHT);
			exitButton.setText("Exit Program  ");						
			// This must come before loading Start.fxml. The new StartController reads the static
			// value in its initialize, so a later assignment would not reach that view.
			StartController.currentLanguage="English";
			
			// Reloading builds a new StartController, which applies the language set just above to
			// the welcome text.
			try {		
				FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Start.fxml"));
				Parent root = fxmlLoader.load();
				borderPane.setCenter(root);
			} catch (Exception theException) {
				System.out.println("Error: Cannot load Start window");
			}
			
			bottomLeftLabel.setFont(Font.font("", 12));
			bottomLeftLabel.setText("School Management Information System by Kestrel Systems");
			bottomCenterLabel.setFont(Font.font("", 12));
			bottomCenterLabel.setText("E-mail: support@kestrel.example | Website: www.kestrel.example");
			// Only the font changes here; the label keeps the text set in initialize.
			bottomRightLabel.setFont(Font.font("", 12));
			
		}
		else if (currentLanguage=="Ewe"){

			// The Ewe and Twi branches set the Capecoast font at size 16 for the header and 12 for
			// the other controls.
			helpMenu.setText("Kpekpe2e`u");
			schoolManagementLabel.setFont(Font.font("Capecoast", 16));
			schoolManagementLabel.setText(" Agbale na sukuwo");			
			startButton.setFont(Font.font("Capecoast", 12));
			startButton.setText("Start");
			studentButton.setFont(Font.font("Capecoast", 12));
			studentButton.setText("Nusr4la");			
			formButton.setFont(Font.font("Capecoast", 12));
			formButton.setAlignment(Pos.CENTER_RIGHT);
			formButton.setText("Form / G4medze..");			
			subjectButton.setFont(Font.font("Capecoast", 12));
			subjectButton.setText("Nus4sr4wo");			
			exitButton.setFont(Font.font("Capecoast", 12));
			// In English, Exit is right-aligned with padding spaces; here it is centred.
			exitButton.setAlignment(Pos.CENTER);
			exitButton.setText("Wu Enu");						
			StartController.currentLanguage="Ewe";
			
			try {		
				FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Start.fxml"));
				Parent root = fxmlLoader.load();
				borderPane.setCenter(root);
			} catch (Exception theException) {
				System.out.println("Error: Cannot load Start window");
			}
			
			bottomLeftLabel.setFont(Font.font("Capecoast", 12));
			bottomLeftLabel.setText("Kestrel System 5e k4mputa agbale na sukuwo femaxe");
			bottomCenterLabel.setFont(Font.font("Capecoast", 12));
			bottomCenterLabel.setText("Ehia kpekpe2e`ua? ~l4 agbale nami: support at kestrel.example");
			bottomRightLabel.setFont(Font.font("Capecoast", 12));
			
		}
		else if (currentLanguage=="Twi"){

			// This mirrors the Ewe branch with Twi text, but centres Form as well as Exit.
			helpMenu.setText("Boa");

			schoolManagementLabel.setFont(Font.font("Capecoast", 16));
			schoolManagementLabel.setText("Adminitrati nwoma");			
			startButton.setFont(Font.font("Capecoast", 12));
			startButton.setText("Start");
			studentButton.setFont(Font.font("Capecoast", 12));
			studentButton.setText("Adesuani");			
			formButton.setFont(Font.font("Capecoast", 12));
			formButton.setAlignment(Pos.CENTER);
			formButton.setText("Gyinap1n");			
			subjectButton.setFont(Font.font("Capecoast", 12));
			subjectButton.setText("Adesua");			
			exitButton.setFont(Font.font("Capecoast", 12));
			exitButton.setAlignment(Pos.CENTER);
			exitButton.setText("Ewie1");				
			StartController.currentLanguage="Twi";
			
			try {		
				FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Start.fxml"));
				Parent root = fxmlLoader.load();
				borderPane.setCenter(root);
			} catch (Exception theException) {
				System.out.println("Error: Cannot load Start window");
			}
			
			bottomLeftLabel.setFont(Font.font("Capecoast", 12));
			bottomLeftLabel.setText("Kestrel System k4mputa adminitrati nwoma");
			bottomCenterLabel.setFont(Font.font("Capecoast", 12));			
			bottomCenterLabel.setText("Wohia mmoa? To y1n nkra fa emeeli yi so support@kestrel.example");
			bottomRightLabel.setFont(Font.font("Capecoast", 12));
			
		}
		else if (currentLanguage=="Thai"){

			// This branch sets no font on the menu, header or buttons, so they keep the font from
			// the previously selected language. Only the bottom labels get Capecoast.
			helpMenu.setText("\u0e0a\u0e48\u0e27\u0e22");	
			schoolManagementLabel.setText(" Agbale na sukuwo");			
			startButton.setText("\u0e40\u0e23\u0e34\u0e48\u0e21");			
			studentButton.setText("\u0e19\u0e31\u0e01\u0e40\u0e23\u0e35\u0e22\u0e19");			
			formButton.setAlignment(Pos.CENTER);
			formButton.setText("\u0e2b\u0e49\u0e2d\u0e07");			
			subjectButton.setText("\u0e2b\u0e31\u0e27\u0e02\u0e49\u0e2d");			
			exitButton.setAlignment(Pos.CENTER);
			exitButton.setText("\u0e2d\u0e2d\u0e01");			
			// StartController has no Thai case, so after this reload the welcome label shows the
			// text from Start.fxml.
			StartController.currentLanguage="Thai";
			
			try {		
				FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("Start.fxml"));
				Parent root = fxmlLoader.load();
				borderPane.setCenter(root);
			} catch (Exception theException) {
				System.out.println("Error: Cannot load Start window");
			}
			
			bottomLeftLabel.setFont(Font.font("Capecoast", 12));
			bottomLeftLabel.setText("Kestrel System 5e k4mputa agbale na sukuwo femaxe");
			bottomCenterLabel.setFont(Font.font("Capecoast", 12));
			bottomCenterLabel.setText("Ehia kpekpe2e`ua? ~l4 agbale nami: support at kestrel.example");
			bottomRightLabel.setFont(Font.font("Capecoast", 12));
			
		}
		
	}

}
