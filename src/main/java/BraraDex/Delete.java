package BraraDex;

import java.io.File;

//Deletes a folder with everything in it
public class Delete
{
    public static void deleteDirectory(File theDirectory)
    {
        // listFiles returns null for a plain file or a folder that does not exist.
        File[] myFiles = theDirectory.listFiles();
        
        if(myFiles != null)
        {
            for(File myFile : myFiles)
            {
                deleteDirectory(myFile);
            }
        }
        
        theDirectory.delete();
    }
}
