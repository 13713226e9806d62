/*
 * Starts the program. It creates the per-user image cache folder, runs ClientSock.main on its own
 * thread, starts the database script, updates the run counter through Database, then opens the
 * window built from BraraDex.fxml. After the JavaFX application exits, it deletes the cache folder
 * and runs the stop script.
 */
package BraraDex;

import java.io.File;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class BraraDex_2 extends Application {

    Stage window;
    static String language="";

    public static void main(String[] args) {
    	
    	String opSys=System.getProperty("user.name");	    			
    	if (System.getProperty("os.name").equals("Linux")){
    		File file=new File("/home/" + opSys + "/imgCache");
			// mkdirs creates any missing parents and returns false without throwing if the folder
			// already exists, so an existing cache is kept.
			file.mkdirs();
		}
    	else {
    		File file=new File("C:\\Users\\" + opSys + "\\imgCache");
			file.mkdirs();
		}
    	
    	// ClientSock.main runs alongside the UI. It is started before launch, because launch does
    	// not return until the application exits.
    	Thread t1 = new Thread() {
            public void run() {
            	ClientSock.main(args);
            }

        };
              
        t1.start();	        
   
    	try{
			
    		String filePath="db/bin/startNetworkServer.bat";
	        Runtime.getRuntime().exec(filePath); 
		} catch (Exception exception){
			
		}
    	
    	Database myDatabase=new Database();
    	myDatabase.setNumberOfRuns();
    	System.out.println(myDatabase.getNumberOfRuns());
    	// This blocks until the JavaFX application ends. The exit button calls System.exit, so the
    	// lines below run only when the window is closed some other way.
    	launch(args);
    	
    	if (System.getProperty("os.name").equals("Linux")){
    		Delete.deleteDirectory(new File("/home/" + opSys + "/imgCache"));
		}
    	else {
    		Delete.deleteDirectory(new File("C:\\Users\\" + opSys + "\\imgCache"));
		}
    	
    	try{
			
    		 String filePath="db/bin/stopNetworkServer.bat";
	         Runtime.getRuntime().exec(filePath); 
		} catch (Exception exception){
			
		}
    }
    
    public static String getLanguage(){
    	return language;  	
    }

    @Override
    public void start(Stage primaryStage) throws Exception {
        window = primaryStage;
        // The FXML is found relative to this class's package. A load failure propagates out of
        // start.
        Parent mainLayout = FXMLLoader.load(getClass().getResource("BraraDex.fxml"));
        Scene scene = new Scene(mainLayout);
        scene.getStylesheets().add("BraraDex/stylesheet.css");
        window.setScene(scene);
        window.setTitle("School Management Information System by Kestrel Systems");
        window.setResizable(false);
        window.show();
    }

}
