/*
 * Reads a whole file into an in-memory byte array.
 */
package luo.blucontral.com.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Copies in 1024-byte chunks until read returns -1, so an empty file yields an empty array.
     * Any IOException, such as for a missing file, propagates after try-with-resources closes both
     * streams.
     */
    public static byte[] FileToByte( File file ) throws IOException{

        try( InputStream inputStream = new BufferedInputStream( new FileInputStream( file ) );
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream( 1024 ) ){

            byte[] bytes = new byte[ 1024 ];
            int count = -1;
            while( ( count = inputStream.read( bytes ) ) != -1 ){
                outputStream.write( bytes , 0 , count );
            }
            return outputStream.toByteArray();
        }

    }
}
