/*
 * Shows the welcome text of the Start view in the language held in the static currentLanguage.
 * BraraDexController.setLanguage assigns that field and then reloads Start.fxml, which creates a
 * new instance of this controller whose initialize applies the text.
 */
package BraraDex;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.text.Font;

public class StartController implements Initializable{

	/**
	 * FXMLLoader injects this label before initialize runs.
	 */
	@FXML private Label welcomeTextLabel;
	
	/**
	 * This copies BraraDexController's value once, when the class is initialised. After that it
	 * only changes when BraraDexController.setLanguage assigns it directly.
	 */
	public static String currentLanguage=BraraDexController.currentLanguage;
	
	/**
	 * This runs once per load of Start.fxml, so each reload re-reads currentLanguage.
	 */
	public void initialize(URL url, ResourceBundle rb) {
		setLanguage();		
	}
	
	/**
	 * Compares by reference, like BraraDexController. For any other value the label keeps the
	 * text from its FXML.
	 */
	public void setLanguage(){

		if (currentLanguage=="English"){
			
			welcomeTextLabel.setFont(Font.font("", 12));
			welcomeTextLabel.setText("Welcome to Kestrel School Management Information System.\n\nWe hope you enjoy using this system as much as we enjoyed building it!\nIf you have any suggestions for improvement, or need any assistance for how to install or use this software,\nplease see our website or e-mail us.\n\nWe would be more than happy to assist you.\n\nE-mail: support@kestrel.example\nWebsite: www.kestrel.example");	
			
		}
		else if (currentLanguage=="Ewe"){

			// The Capecoast family is available because BraraDexController.setLanguage loads the
			// bundled font before it reloads this view.
			welcomeTextLabel.setFont(Font.font("Capecoast", 12));
			welcomeTextLabel.setText("Woez4 va Kestrel System 5e k4mputa gbale gbat4 zazame.\n\nMiex4ese be akp4 dzidz4 le system sia zazame, zi alesi miawo ha miekp4a dzidz4 le edzadzra 2o `uti.\nNe susu nyui a2e le asiwo ana mi alo ehia na kpekpe2e`u na system sia zaza la,\n`l4 agbale na mi to mia5e email adresi dzi alo yi 2e mia5e d4w45ea 5e boblodo5e le wo d4w4m4 dzi.\n\nAnye dzidz4 nami be miakpe2e `uwo.\n\nEmail: support at kestrel.example\nBoblodo5e: www.kestrel.example");	
			
		}
		else if (currentLanguage=="Twi"){

			welcomeTextLabel.setFont(Font.font("Capecoast", 12));
			welcomeTextLabel.setText("Kestrel System ma mo Akwaaba ba sukuu ntutoe1 dwumadie a edikan yi so.\n\nYew4 anidaso4 se wobenya anigye1 ber1 a nhyehyede1 yi redi dwuma s1de1 yen anigye1 ma y1 y4e1.\nS1 wo w4 adwenkyer1 bi anaa wohia mmoa w4 4kwan a wob1fa so de saa k4mputa nhyehy11 yi edi dwuma\nw4 wo k4mputa so a, to y1n nkra fa emeeli yi so.\n\nY1n ani begye s1 y1b1boa wo.\n\nEmail: support at kestrel.example\nBoblodo5e: www.kestrel.example");		
			
		}
		
	}
		
	
}
